/*
 * Drives the shipping-address screens end to end under Robolectric and checks the outcome against
 * the address list that CoreEngineKt returns. The static helpers build on each other: addresses
 * and saved read the stored list, list and row open the list screen and find a row, and fill,
 * pickArea, photo and jpeg drive the add and edit forms. The tests register a fresh phone user
 * first, so each starts with an empty list. The gat tests bind the user's region before adding or
 * editing, so the same helpers also run on the region's screens.
 */
package com.jalrevio.wuyoda;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.jalrevio.wuyoda.core.CoreEngineKt;
import com.jalrevio.wuyoda.entity.AddressListData;
import com.jalrevio.wuyoda.entity.AddressListEntity;
import com.jalrevio.wuyoda.ui.activity.address.AddressMapActivity;
import com.jalrevio.wuyoda.ui.activity.address.EditShippingAddressActivity;
import com.jalrevio.wuyoda.ui.activity.address.ShippingAddressActivity;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The address list, the add and edit screens (both regions), the area picker, ID photos and the map pick. */
public class AddressTest extends AppTestBase {

    /**
     * Asks the engine for the address list and blocks in await until the callback has stored a
     * response, then returns that response's data.
     */
    static List<AddressListData> addresses() {
        AtomicReference<AddressListEntity> list = new AtomicReference<>();
        CoreEngineKt.Companion.getInstance().getAddressList(list::set);
        await(() -> list.get() != null);
        return list.get().getData();
    }

    static AddressListData saved(String consignee) {
        // Returns the first address whose consignee matches, or null. The await calls use that
        // null as "not saved yet".
        for (AddressListData a : addresses()) if (a.getConsignee().equals(consignee)) return a;
        return null;
    }

    /** The list row showing the text (the row's root view). */
    static View row(Activity a, String text) {
        RecyclerView list = a.findViewById(R.id.addressList);
        // Each poll measures and lays the list out on a tall 1080 by 4000 area before searching,
        // so the adapter creates row views to search.
        await(() -> { list.measure(0, 0); list.layout(0, 0, 1080, 4000); return MiscJobsTest.text(list, text) != null; });
        // Climbs from the matched text view until its parent is the RecyclerView, so the caller
        // gets the row root and can find the row's buttons by id.
        View v = MiscJobsTest.text(list, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static Activity list(Intent intent) {
        // setup() takes the activity through create, start and resume, so the list is loaded and
        // shown before a row is searched.
        return Robolectric.buildActivity(ShippingAddressActivity.class, intent).setup().get();
    }

    /**
     * Sets the field's text directly.
     */
    static void type(Activity a, int id, String text) { ((TextView) a.findViewById(id)).setText(text); }

    /** Picks province, city and area in the picker dialog that the area field opens. */
    static void pickArea(Activity a, String... names) {
        a.findViewById(R.id.receivingAddressContent).performClick();
        // The picker dialog may appear after the click returns, so this waits until it is the
        // latest dialog and is showing.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog picker = ShadowDialog.getLatestDialog();
        // Names go in order, one per level. Each tap loads the next level, so each name is awaited
        // before it is tapped.
        for (String name : names) {
            View root = picker.getWindow().getDecorView();
            await(() -> MiscJobsTest.text(root, name) != null);
            View v = MiscJobsTest.text(root, name);
            while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            v.performClick();
        }
        // After the last level the picker is expected to close. The wait ends only once it has.
        await(() -> !picker.isShowing());
    }

    /** An ID-card photo through the screen's own chooser: camera/album dialog, picture source, then the picked file. */
    static void photo(Activity a, int view, File picked) {
        a.findViewById(view).performClick();
        // Goes through the dialog's photograph button, then the first item of the alert list that
        // follows.
        ShadowDialog.getLatestDialog().findViewById(R.id.photograph).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        Intent select = OrderTest.awaitNext(a);
        // The chooser activity starts another activity for a result. That request is answered here
        // with RESULT_OK and a file URI for the picked image.
        Activity selecting = MiscJobsTest.open(select);
        Intent pick = shadowOf(selecting).getNextStartedActivityForResult().intent;
        shadowOf(selecting).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    static File jpeg(String name) throws Exception {
        // Writes an 8 by 8 JPEG into the app cache dir under the given name.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".jpg");
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // OR-ing with 0xFF000000 sets the alpha byte to fully opaque. The name's hash gives the
        // RGB, so "front" and "back" get different colours and their files can be told apart.
        photo.eraseColor(name.hashCode() | 0xFF000000);
        // Try-with-resources closes the stream, so the file is complete before it is picked.
        try (java.io.OutputStream out = new java.io.FileOutputStream(f)) { photo.compress(Bitmap.CompressFormat.JPEG, 90, out); }
        return f;
    }

    static void fill(Activity a, String consignee) {
        // Only the consignee varies. Passing "" leaves the name empty for the validation test.
        type(a, R.id.consigneeContent, consignee);
        type(a, R.id.phoneContent, "0912000111");
        type(a, R.id.houseNumberContent, "信义路五段7号");
        type(a, R.id.zipCodeContent, "110");
        type(a, R.id.idNumberContent, "A123456789");
    }

    @Test public void listSetsTheDefaultDeletesAndOpensTheEditor() {
        StartTest.registerByPhone("13910200101");
        OrderTest.address("张一");
        String second = OrderTest.address("张二");
        Activity list = list(new Intent());
        row(list, "张二").findViewById(R.id.defaultCheckbox).performClick();
        // Setting the default is checked on the server copy: is_buy() of the second address must
        // reach 1.
        await(() -> saved("张二").is_buy() == 1);
        row(list, "张一").findViewById(R.id.deleteAddress).performClick();
        // Taps the view with this numeric id in the dialog that the delete button opened.
        ShadowDialog.getLatestDialog().findViewById(2131296728).performClick();
        // Once the deletion goes through, one address is left.
        await(() -> addresses().size() == 1);
        row(list, "张二").findViewById(R.id.addressEdit).performClick();
        Intent edit = OrderTest.awaitNext(list);
        assertEquals(EditShippingAddressActivity.class.getName(), edit.getComponent().getClassName());
        // The editor gets the uid that OrderTest.address returned for the address under the tapped
        // row.
        assertEquals(second, edit.getStringExtra("address_uid"));
    }

    @Test public void pickerReturnsTheTappedAddress() {
        StartTest.registerByPhone("13910200102");
        OrderTest.address("李一");
        String picked = OrderTest.address("李二");
        // With checkAddress true, a row tap finishes the list at once with the address_id as the
        // result instead of opening the editor.
        Activity list = list(new Intent().putExtra("checkAddress", true));
        row(list, "李二").findViewById(R.id.item_parent).performClick();
        assertTrue(list.isFinishing());
        assertEquals(picked, shadowOf(list).getResultIntent().getStringExtra("address_id"));
    }

    @Test public void addsAnAddressWithAreasAndIdPhotos() throws Exception {
        StartTest.registerByPhone("13910200103");
        addWithPhotos("王五");
    }

    @Test public void gatAddsAnAddressWithAreasAndIdPhotos() throws Exception {
        StartTest.registerByPhone("13910300003");
        gat();
        addWithPhotos("孙五");
    }

    /** Adds an address through the add screen that the region gets: form, areas, both ID photos, save. */
    static void addWithPhotos(String consignee) throws Exception {
        // Granting these up front keeps the photo flow free of runtime permission prompts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // Opens whichever activity class RegionScreens.c.a() returns for the current user.
        Activity add = MiscJobsTest.open(new Intent(RuntimeEnvironment.getApplication(), androidx.RegionScreens.c.a()));
        fill(add, consignee);
        add.findViewById(R.id.receivingAddressContent).performClick();
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // This first opening only checks the top level of the area list. The dialog is dismissed
        // and pickArea opens a fresh one.
        RecyclerView areas = ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        await(() -> areas.getChildCount() == 3); // the title and both provinces
        ShadowDialog.getLatestDialog().dismiss();
        pickArea(add, "台湾", "台北市", "信义区");
        assertEquals("台湾 台北市 信义区", OrderTest.text(add, R.id.receivingAddressContent));
        File front = jpeg("front"), back = jpeg("back");
        photo(add, R.id.idCardFront, front);
        photo(add, R.id.idCardReverse, back);
        // Save is tapped on each poll while the screen is still open, until the address shows up
        // on the server. An early tap is therefore repeated.
        await(() -> { if (!add.isFinishing()) add.findViewById(R.id.save).performClick(); return saved(consignee) != null; });
        AddressListData a = saved(consignee);
        assertEquals("信义区", a.getCounty());
        Activity list = list(new Intent());
        row(list, consignee).findViewById(R.id.addressEdit).performClick();
        Activity edit = MiscJobsTest.open(OrderTest.awaitNext(list));
        // Both ID images must have loaded in the editor before the stored files are compared.
        awaitPicture(edit.findViewById(R.id.idCardFront));
        awaitPicture(edit.findViewById(R.id.idCardReverse));
        // Byte equality shows that the served file is exactly the JPEG that was picked.
        assertArrayEquals(Files.readAllBytes(front.toPath()), served(a.getFront_ID()));
        assertArrayEquals(Files.readAllBytes(back.toPath()), served(a.getReverse_ID()));
    }

    @Test public void anAddressWithoutANameIsNotSent() {
        StartTest.registerByPhone("13910200104");
        Activity add = MiscJobsTest.open(new Intent(RuntimeEnvironment.getApplication(), androidx.RegionScreens.c.a()));
        fill(add, "");
        pickArea(add, "台湾", "台北市", "信义区");
        add.findViewById(R.id.save).performClick();
        // Validation stops the save: the screen stays open with a toast, and no address reaches
        // the server.
        assertEquals("请输入收货人姓名", toast());
        assertFalse(add.isFinishing());
        assertTrue(addresses().isEmpty());
    }

    @Test public void mapPickFillsTheAreaAndPlace() {
        StartTest.registerByPhone("13910200106");
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLongitude(121.5640);
        here.setLatitude(25.0335);
        here.setTime(System.currentTimeMillis());
        // Enables the GPS provider and feeds it a fixed position, which gives the map screen a
        // current location.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).simulateLocation(here);
        Activity add = MiscJobsTest.open(new Intent(RuntimeEnvironment.getApplication(), androidx.RegionScreens.c.a()));
        add.findViewById(R.id.locationImg).performClick();
        // The location icon starts the map activity for a result. The test opens it itself from
        // the recorded intent.
        Intent mapIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(AddressMapActivity.class.getName(), mapIntent.getComponent().getClassName());
        Activity map = MiscJobsTest.open(mapIntent);
        MiscJobsTest.clickRow(map, "台北101");
        assertTrue(map.isFinishing());
        // Robolectric does not return the map's result on its own, so its result intent is handed
        // back to the add screen here.
        shadowOf(add).receiveResult(mapIntent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("台湾 台北市 信义区", OrderTest.text(add, R.id.receivingAddressContent));
        assertEquals("台北101", OrderTest.text(add, R.id.houseNumberContent));
    }

    /** Gives the logged-in user the Hong Kong/Macau/Taiwan region, as the region screen does. */
    static void gat() {
        AtomicReference<com.jalrevio.wuyoda.entity.BasicsEntity> bound = new AtomicReference<>();
        // bindIntl takes a Kotlin function, so the lambda returns Unit. The wait ends when the
        // server response has arrived.
        CoreEngineKt.Companion.getInstance().bindIntl("2", e -> { bound.set(e); return kotlin.Unit.INSTANCE; });
        await(() -> bound.get() != null);
        // The cached login user is updated too, so code that reads it sees region "2".
        com.jalrevio.wuyoda.config.ProjectApplication.getLoginUser().setIntl("2");
    }

    /** Opens the editor from the list row, renames the consignee and saves. */
    static void editFromList(String from, String to) {
        OrderTest.address(from);
        Activity list = list(new Intent());
        row(list, from).findViewById(R.id.addressEdit).performClick();
        Activity edit = MiscJobsTest.open(OrderTest.awaitNext(list));
        type(edit, R.id.consigneeContent, to);
        // The ID number is typed again before saving, next to the new consignee name.
        type(edit, R.id.idNumberContent, "A123456789");
        edit.findViewById(R.id.save).performClick();
        // The editor finishes only after a successful save. The county check then confirms the
        // area set by OrderTest.address survived the edit.
        await(edit::isFinishing);
        assertEquals("信义区", saved(to).getCounty());
    }

    @Test public void editSavesAndCloses() {
        StartTest.registerByPhone("13910300001");
        editFromList("赵一", "赵二");
    }

    @Test public void gatEditSavesAndCloses() {
        StartTest.registerByPhone("13910300002");
        gat();
        editFromList("钱一", "钱二");
    }

    @Test public void albumChoiceOpensThePictureSelector() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity add = MiscJobsTest.open(new Intent(RuntimeEnvironment.getApplication(), androidx.RegionScreens.c.a()));
        add.findViewById(R.id.idCardFront).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the selector ignores a tap in its first 0.8 s
        ShadowDialog.getLatestDialog().findViewById(R.id.albumSelection).performClick();
        // Picking the album source opens the picture selector activity, whose page shows the
        // "Please Select" text.
        Activity selector = MiscJobsTest.open(OrderTest.awaitNext(add));
        assertEquals(PictureSelectorSupporterActivity.class, selector.getClass());
        assertTrue(MiscJobsTest.text(selector.getWindow().getDecorView(), "Please Select") != null);
    }
}
