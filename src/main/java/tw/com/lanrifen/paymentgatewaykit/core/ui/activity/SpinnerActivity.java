/*
 * Shows the options as a full-screen spinner whose drop-down opens at once, and turns a tap into a
 * RESULT_OK intent. startForResult serializes the (key, text) list into the launch intent.
 * onCreate reads the list back, builds a text list with a blank first row, and attaches both a
 * selection listener and the events handler. The selection listener reads the shared options
 * field, so a row position maps back to its entry.
 */
package tw.com.lanrifen.paymentgatewaykit.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Map;

import tw.com.lanrifen.paymentgatewaykit.core.ui.CustomSpinner;

/**
 * Picker of the payment screens (banks, cards, installments): opens a drop-down of the options given as
 * (key, text) entries and returns the one picked under "SpinnerActivity.Result_Data"; closing it without a
 * pick finishes with no result.
 */
public class SpinnerActivity extends AppCompatActivity {
    public CustomSpinner spinner;
    public ArrayList<Map.Entry<String, String>> options;

    /** Finishes the picker when its drop-down closes with nothing picked. */
    public static class SpinnerEventsHandler implements CustomSpinner.SpinnerEventsListener {
        public final SpinnerActivity activity;

        public SpinnerEventsHandler(SpinnerActivity activity) {
            this.activity = activity;
        }
    }

    /**
     * The list and every entry in it must be Serializable for the extra to survive;
     * AbstractMap.SimpleEntry qualifies.
     */
    public static void startForResult(Fragment fragment, int requestCode, ArrayList options) {
        Intent intent = new Intent(fragment.getActivity(), SpinnerActivity.class);
        intent.putExtra("SpinnerActivity.Data", (Serializable) options);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        options = (ArrayList<Map.Entry<String, String>>) getIntent().getSerializableExtra("SpinnerActivity.Data");
        // A launch without the extra still works and shows only the blank row.
        if (options == null) {
            options = new ArrayList<>();
        }
        ArrayList<String> texts = new ArrayList<>();
        // A blank row at position 0 absorbs the spinner's initial selection, which would otherwise
        // count as a pick of the first option.
        texts.add("");
        for (Map.Entry<String, String> option : options) {
            texts.add(option.getValue());
        }
        spinner = new CustomSpinner(this);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, texts));
        spinner.setSpinnerEventsListener(new SpinnerEventsHandler(this));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    // Row positions are one ahead of the list because of the blank row, so
                    // position 3 returns options.get(2).
                    Map.Entry<String, String> option = options.get(position - 1);
                    Intent data = new Intent();
                    // A fresh SimpleEntry keeps the result extra Serializable, whatever entry type
                    // the list held.
                    data.putExtra("SpinnerActivity.Result_Data", new AbstractMap.SimpleEntry<>(option.getKey(), option.getValue()));
                    setResult(Activity.RESULT_OK, data);
                    finish();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        setContentView(spinner);
        // Posted, so the drop-down opens only after the spinner is attached and laid out.
        spinner.post(spinner::performClick);
    }
}
