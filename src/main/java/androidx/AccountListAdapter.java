/*
 * Binds each stored account row: portrait, name, a check mark on the account that is logged in
 * now, and a delete icon while delete mode is on. The delete-mode flag is read both when a row is
 * bound and inside that row's click listener. So p rebinds every row to keep the icons and the tap
 * behaviour in step.
 */
package androidx;

import android.view.View;

import com.jalrevio.wuyoda.R;
import com.jalrevio.wuyoda.config.ProjectApplication;
import com.jalrevio.wuyoda.entity.AccountListEntity;

import java.util.List;

/**
 * Stored accounts of AccountManagementActivity. A tap switches to the account (token login, which
 * broadcasts LOGIN_SUCCESS); in delete mode (p(true)) a tap removes it from the stored list.
 */
public final class AccountListAdapter extends BaseRecyclerAdapter<AccountListEntity> {
    private boolean deleteMode;

    public boolean n() {
        return deleteMode;
    }

    /**
     * Every row is rebound because the check mark and delete icon visibility is only decided in h.
     */
    public void p(boolean deleteMode) {
        this.deleteMode = deleteMode;
        notifyDataSetChanged();
    }

    @Override
    public int f(int viewType) {
        return R.layout.item_account;
    }

    @Override
    public void h(BaseRecyclerAdapter.a_2 holder, AccountListEntity account, int position) {
        GlideEngine.a.h(holder.e(R.id.portrait), account.getMember_image());
        holder.h(R.id.accountName).setText(account.getMember_name());
        // The login user's uid is turned into text before comparing, since the stored uid is text.
        // With nobody logged in, no row counts as current.
        boolean current = ProjectApplication.isLoggedIn()
                && account.getUid().equals(String.valueOf(ProjectApplication.getLoginUser().getUid()));
        holder.e(R.id.currentCheck).setVisibility(current && !deleteMode ? View.VISIBLE : View.GONE);
        holder.h(R.id.accountDelete).setVisibility(deleteMode ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (deleteMode) {
                // Deletion reads the stored list afresh, removes this account, writes the list
                // back and shows it. The saved list, not the adapter's rows, is what gets edited.
                List<AccountListEntity> accounts = GsonUtils.b(AppPreferences.INSTANCE.getAccountList(), AccountListEntity.class);
                accounts.remove(account);
                AppPreferences.INSTANCE.setAccountList(GsonUtils.d(accounts));
                k(accounts);
            } else if (!current) {
                // Tapping the current account does nothing; a null token is replaced before the
                // login call.
                LoginManager.instance.loginByToken(account.getUid(), account.getToken() == null ? "" : account.getToken(), null);
            }
        });
    }
}
