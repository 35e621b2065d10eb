/*
 * Shows a BackFragment in R.id.frameLayout and hands it the "CallBackData" extra unchanged; unlike
 * the other screens, it sets up no title bar and no presenter.
 */
package tw.com.lanrifen.paymentgatewaykit.core.other;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.BackFragment;
import androidx.fragment.app.FragmentTransaction;

import java.io.Serializable;

import base.BaseActivity;
import tw.com.lanrifen.paymentgatewaykit.R;
import tw.com.lanrifen.paymentgatewaykit.databinding.PgSdkActivityBackBinding;

public class BackActivity extends BaseActivity {

    public final static int DEFAULT_CODE = 0x0000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PgSdkActivityBackBinding binding = DataBindingUtil.setContentView(this, R.layout.pg_sdk_activity_back);

        Bundle data = getIntent().getExtras();
        // With no extras at all, no fragment is added and the container stays empty; a missing key
        // still adds the fragment, with a null value.
        if (data != null) {
            Object callBackData = data.getSerializable("CallBackData");
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            int container = R.id.frameLayout;
            Fragment fragment = new BackFragment();
            Bundle bundle = new Bundle();
            // getSerializable already returns a Serializable, so this cast only satisfies the
            // declared type of callBackData, and null passes through.
            bundle.putSerializable("CallBackData", (Serializable) callBackData);
            fragment.setArguments(bundle);
            transaction.replace(container, fragment, BackFragment.b);
            transaction.commit();
        }
    }

}
