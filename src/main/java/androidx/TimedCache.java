/*
 * Tracks per-id int values across successive account snapshots and reports how long ago each value
 * last changed. There are two independent channels, each with a current map and a spare map
 * guarded by its own lock. A rotate call builds the spare from the new list, carrying over
 * unchanged entries from the current map, then swaps the two maps and clears the old one. The
 * score getters read the current map of their channel through computeScore.
 */
package androidx;

import android.os.Build;
import android.os.SystemClock;
import android.util.ArrayMap;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class TimedCache {
    /**
     * One tracked value with the elapsedRealtime millis at which it was recorded or last changed.
     * fresh is false only while the entry dates from a fill into an empty map and its value has
     * not changed since.
     */
    public static class CacheEntry {
        public int value;
        public long timestamp;
        public boolean fresh;

        public CacheEntry() {
            super();
        }
    }

    /**
     * Current map of the main channel; it is replaced on each rotatePrimary and guarded by
     * mainLock.
     */
    public Map<Long, CacheEntry> primaryEntries;
    /**
     * Current map of the second channel, guarded by secondaryLock and read by getSecondaryScore.
     */
    public Map<Long, CacheEntry> primaryHits;
    public Object mainLock = new Object();
    /**
     * Spare map of the main channel; it is empty between rotations and filled by the next one.
     */
    public Map<Long, CacheEntry> secondaryEntries;
    /**
     * Spare map of the second channel, used the same way as secondaryEntries.
     */
    public Map<Long, CacheEntry> secondaryHits;
    public Object secondaryLock = new Object();

    public TimedCache() {
        super();
        // ArrayMap is used from API 19 and HashMap below it. All four maps of an instance are the
        // same kind, so swapping them keeps the kind.
        if(Build.VERSION.SDK_INT >= 19) {
            this.primaryEntries = new ArrayMap<>();
            this.secondaryEntries = new ArrayMap<>();
            this.primaryHits = new ArrayMap<>();
            this.secondaryHits = new ArrayMap<>();
        }
        else {
            this.primaryEntries = new HashMap<>();
            this.secondaryEntries = new HashMap<>();
            this.primaryHits = new HashMap<>();
            this.secondaryHits = new HashMap<>();
        }
    }

    // Seconds since the entry last changed, clamped to 1..32767; negative when the entry was never changed.
    public final short computeScore(Map<Long, CacheEntry> entries, long key) {
        short age;
        // Also locks the map itself, in addition to the channel lock the callers hold.
        synchronized(entries) {
            CacheEntry entry = entries.get(key);
            if(entry == null) {
                // Unknown keys score 0. No known key can produce 0, because the magnitude is at
                // least 1.
                return ((short)0);
            }

            // An entry stamped 500 ms ago gives elapsed 0, which is raised to 1. One from 2 hours
            // ago gives 7200, or -7200 if not fresh. Anything older than about 9.1 hours is capped
            // at 32767.
            long ageSeconds = 1;
            long elapsed = Math.min(32767, (TimedCache.currentTime() - entry.timestamp) / 1000);
            if(elapsed >= ageSeconds) {
                ageSeconds = elapsed;
            }

            age = (short)ageSeconds;
            if(!entry.fresh) {
                age = (short)(-age);
            }
        }

        return age;
    }

    public static long currentTime() {
        return SystemClock.elapsedRealtime();
    }

    public final void fillEntries(List<Account> accounts, Map<Long, CacheEntry> sourceEntries, Map<Long, CacheEntry> targetEntries) {
        // One timestamp is shared by every entry created or updated in this fill.
        long now = TimedCache.currentTime();
        CacheEntry entry;
        // With no earlier snapshot, no change can be detected, so every entry starts as not fresh.
        if(sourceEntries.isEmpty()) {
            Iterator<Account> iterator = accounts.iterator();
            while(iterator.hasNext()) {
                Account account = iterator.next();
                entry = new CacheEntry();
                entry.value = account.getValue();
                entry.timestamp = now;
                entry.fresh = false;
                targetEntries.put(account.getId(), entry);
            }
        }
        else {
            Iterator<Account> iterator = accounts.iterator();
            while(iterator.hasNext()) {
                Account account = iterator.next();
                long id = account.getId();
                // An id whose value is unchanged reuses the same entry object and keeps its
                // timestamp and fresh flag, so its age keeps growing across rotations.
                entry = sourceEntries.get(id);
                if(entry == null) {
                    entry = new CacheEntry();
                    entry.value = account.getValue();
                    entry.timestamp = now;
                    entry.fresh = true;
                }
                else if(entry.value != account.getValue()) {
                    entry.value = account.getValue();
                    entry.timestamp = now;
                    entry.fresh = true;
                }

                // Ids missing from accounts are not copied, so they drop out and later score 0. If
                // an id appears twice, the later put replaces the earlier one.
                targetEntries.put(id, entry);
            }
        }
    }

    public short getPrimaryScore(long key) {
        synchronized(this.mainLock) {
            return this.computeScore(this.primaryEntries, key);
        }
    }

    public short getSecondaryScore(long key) {
        synchronized(this.secondaryLock) {
            // Reads primaryHits, the current map of the second channel.
            return this.computeScore(this.primaryHits, key);
        }
    }

    /**
     * Clears only the current maps, each under its own channel lock; the spare maps are already
     * empty after every rotation.
     */
    public void clearAll() {
        synchronized(this.mainLock) {
            this.primaryEntries.clear();
        }
        synchronized(this.secondaryLock) {
            this.primaryHits.clear();
        }
    }

    public void rotatePrimary(List<Account> accounts) {
        // A null or empty list leaves the current snapshot as it is instead of emptying it.
        if((accounts == null) || (accounts.isEmpty())) {
            return;
        }

        synchronized(this.mainLock) {
            // For example, with current {7: value 3} and a new list of id 7 with value 3 and id 9
            // with value 5, id 7 keeps its entry and age while id 9 gets a fresh entry stamped
            // now.
            this.fillEntries(accounts, this.primaryEntries, this.secondaryEntries);
            Map<Long, CacheEntry> previous = this.primaryEntries;
            this.primaryEntries = this.secondaryEntries;
            this.secondaryEntries = previous;
            // previous now names the spare map, and clearing it readies it for the next fill.
            previous.clear();
        }
    }

    public void rotateSecondary(List<Account> accounts) {
        if((accounts == null) || (accounts.isEmpty())) {
            return;
        }

        synchronized(this.secondaryLock) {
            // Same rotation as rotatePrimary, applied to the second channel's pair of maps under
            // secondaryLock.
            this.fillEntries(accounts, this.primaryHits, this.secondaryHits);
            Map<Long, CacheEntry> previous = this.primaryHits;
            this.primaryHits = this.secondaryHits;
            this.secondaryHits = previous;
            previous.clear();
        }
    }
}
