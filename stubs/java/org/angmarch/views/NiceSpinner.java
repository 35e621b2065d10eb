// Stand-in for NiceSpinner (org.angmarch.views, not served): shows the chosen entry; a tap opens the list to choose from.
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NiceSpinner extends AppCompatTextView {
    private List<?> items = new ArrayList<>();
    private int selectedIndex;

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        int entries = attrs == null ? 0 : attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "entries", 0);
        if (entries != 0) attachDataSource(Arrays.asList(getResources().getTextArray(entries)));
        setOnClickListener(v -> {
            CharSequence[] labels = new CharSequence[items.size()];
            for (int i = 0; i < labels.length; i++) labels[i] = String.valueOf(items.get(i));
            // A tap opens an AlertDialog listing every entry, where the library's NiceSpinner
            // opens a drop-down list below the view.
            new AlertDialog.Builder(getContext()).setItems(labels, (d, which) -> setSelectedIndex(which)).show();
        });
    }

    public <T> void attachDataSource(List<T> list) {
        items = list;
        setSelectedIndex(0);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public Object getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    private void setSelectedIndex(int index) {
        selectedIndex = index;
        setText(items.isEmpty() ? "" : String.valueOf(items.get(index)));
    }
}
