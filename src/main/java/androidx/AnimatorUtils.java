/*
 * Pads a set of animators that play together with an empty animator lasting as long as the latest
 * end (start delay plus duration), so the set spans the longest member.
 */
package androidx;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import java.util.List;

// 动画的工具类
public class AnimatorUtils {

    // 同时播放多个动画并使它拥有相同的时长
    public static void playTogetherWithPadding(AnimatorSet set, List<Animator> source) {
        long total = 0; // 动画总时长
        int size = source.size();
        // 遍历列表获取所有动画中的时长延时
        for (int i = 0; i < size; i++) {
            Animator a = source.get(i);
            total = Math.max(total, a.getStartDelay() + a.getDuration());
        }
        // 创建一个同时进行的空动画
        Animator filler = ValueAnimator.ofInt(0, 0);
        long duration = total;
        filler.setDuration(duration);
        // 把空动画添加进动画集合中
        source.add(0, filler);
        set.playTogether(source);
    }
}
