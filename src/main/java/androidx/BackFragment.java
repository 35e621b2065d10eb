/*
 * Shows an empty frame and runs its own back handling as soon as it resumes. The host then
 * finishes at once with RESULT_OK and the CallBackData argument.
 */
package androidx;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

/**
 * Hands the "CallBackData" argument back to the screen that started the payment (RESULT_OK) and closes
 * BackActivity.
 */
public class BackFragment extends BaseFragment {
    public static final String b = BackFragment.class.getName();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        FragmentActivity activity = getActivity();
        // Guards against finishing twice when both onResume and a real back press reach this
        // method.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        Intent data = new Intent();
        // Without arguments, the result intent carries no CallBackData extra.
        if (getArguments() != null) {
            data.putExtra("CallBackData", getArguments().getSerializable("CallBackData"));
        }
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
        // Zero animations, so the screen closes without a visible transition.
        activity.overridePendingTransition(0, 0);
    }
}
