/*
 * Tests the wallet, withdrawing, and the withdrawal account screens against the BackendRule
 * backend, with amounts shown to two decimals. Money is put in with UserCentre.credit and
 * withdrawal accounts are added through the API with alipay, so each test starts from known
 * balances. Child screens are opened by click, their intents recorded, and their results handed
 * back with receiveResult, child before parent. The last test uses the flow adapter alone, with no
 * backend, to check what a recycled row resets.
 */
package com.ixnezo.project.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixnezo.project.BackendRule;
import com.ixnezo.project.BackendRule.Reply;
import com.ixnezo.project.adapter.WalletFlowAdapter;
import com.ixnezo.project.bean.UserCapitalFlow;
import com.ixnezo.project.bean.WithdrawAccount;

import java.util.Arrays;
import com.zenrovio.advertsplayer.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Wallet with its money flow, withdrawing, and choosing or adding the account to withdraw to. */
@RunWith(RobolectricTestRunner.class)
public class MyWalletActivityTest {

    @Rule
    public BackendRule backend = new BackendRule();

    @After
    public void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Activity host() {
        // A plain activity to start screens from through their static start helpers.
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    private WithdrawAccount alipay(String account) {
        Reply<WithdrawAccount> added = new Reply<>();
        // Account type 2 is the one the add screen labels with the Alipay name; the returned
        // account's w_id identifies it when withdrawing.
        UserCentre.api().addWithdrawAccount(2, account, "", added);
        return UserCentre.ok(added);
    }

    @Test
    public void walletShowsTheAmountsAndTheFlowThatFoldsAway() throws Exception {
        String uid = backend.signedIn(UserCentre.OWNER, "secret1");
        // Credit 100 then withdraw 30: the wallet must show 70.00 left, 30.00 withdrawn, and one
        // flow entry.
        UserCentre.credit(backend, uid, 100);
        Reply<String> withdrawn = new Reply<>();
        UserCentre.api().withdraw(30, alipay("a@b.cn").w_id, withdrawn);
        UserCentre.ok(withdrawn);

        Activity host = host();
        MyWalletActivity.start(host);
        MyWalletActivity wallet = UserCentre.open(host, MyWalletActivity.class);
        BackendRule.await(() -> "70.00".equals(wallet.tvBalance.getText().toString()));
        assertEquals("30.00", wallet.tvWithdraw.getText().toString());
        assertEquals(1, wallet.flowAdapter.getCount());
        assertEquals(View.VISIBLE, wallet.mBtnWithDraw.getVisibility());

        // The show-all row toggles the flow: the first click folds the single entry away, the
        // second brings it back.
        UserCentre.click(wallet.findViewById(R.id.lay_showall));
        assertEquals(0, wallet.flowAdapter.getCount());
        UserCentre.click(wallet.findViewById(R.id.lay_showall));
        assertEquals(1, wallet.flowAdapter.getCount());

        UserCentre.click(wallet.findViewById(R.id.btnWithdraw));
        assertEquals(WithdrawActivity.class.getName(), shadowOf(wallet).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyWalletHidesWithdrawUntilMoneyComesIn() throws Exception {
        String uid = backend.signedIn(UserCentre.OWNER, "secret1");
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // With no money the withdraw button is hidden and the balance reads 0.00.
        BackendRule.await(() -> wallet.mBtnWithDraw.getVisibility() == View.GONE);
        assertEquals("0.00", wallet.tvBalance.getText().toString());

        UserCentre.credit(backend, uid, 50);
        // The wallet does not reload on its own after the credit; requestData fetches again, and a
        // balance of 50.00 shows the button.
        wallet.requestData();
        BackendRule.await(() -> "50.00".equals(wallet.tvBalance.getText().toString()));
        assertEquals(View.VISIBLE, wallet.mBtnWithDraw.getVisibility());
    }

    @Test
    public void withdrawGoesToTheFirstAccountAndClosesAfterTheDialog() throws Exception {
        String uid = backend.signedIn(UserCentre.OWNER, "secret1");
        UserCentre.credit(backend, uid, 100);
        alipay("a@b.cn");

        Activity host = host();
        WithdrawActivity.start(host);
        WithdrawActivity screen = UserCentre.open(host, WithdrawActivity.class);
        // The screen preselects the only account, here the Alipay one, and shows its number and
        // type.
        BackendRule.await(() -> "a@b.cn".equals(screen.mTvAccount.getText().toString()));
        assertEquals("支付宝账号", screen.mTvAccountType.getText().toString());
        screen.mEdMoney.setText("40");
        UserCentre.click(screen.findViewById(R.id.btnCommit));
        BackendRule.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "提现成功".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
        AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
        UserCentre.click(done.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(screen.isFinishing());
        // 100 credited minus 40 withdrawn leaves 60.0 on the backend, compared within 0.001.
        assertEquals(60.0, backend.carAds.balanceOf(UserCentre.OWNER), 0.001);
    }

    @Test
    public void pastedAmountWithALeadingZeroAndThreeDecimalsBecomesZero() {
        backend.signedIn(UserCentre.OWNER, "secret1");
        WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        screen.mEdMoney.setText("05.123");
        // A pasted "05.123" has a leading zero and three decimals, and the field must end up as
        // "0".
        assertEquals("0", screen.mEdMoney.getText().toString());
    }

    @Test
    public void addedAlipayAccountIsListedAndChosenForTheWithdrawal() {
        backend.signedIn(UserCentre.OWNER, "secret1");
        alipay("a@b.cn");
        WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // The account list only opens after the screen has loaded and chosen an account.
        BackendRule.await(() -> screen.selectedAccount != null);
        UserCentre.click(screen.findViewById(R.id.layoutType));
        Intent listIntent = shadowOf(screen).peekNextStartedActivityForResult().intent;
        WithdrawAccountListActivity list = UserCentre.open(screen, WithdrawAccountListActivity.class);
        BackendRule.await(() -> list.accountAdapter.getCount() == 1);

        UserCentre.click(list.actionBarRightText);
        Intent addIntent = shadowOf(list).peekNextStartedActivityForResult().intent;
        AddWithdrawAccountActivity add = UserCentre.open(list, AddWithdrawAccountActivity.class);
        UserCentre.click(add.findViewById(R.id.layoutType));
        Intent type = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(type, Activity.RESULT_OK, new Intent().putExtra("type", 1));
        shadowOf(Looper.getMainLooper()).idle();
        add.etAccount.setText("wx");
        // An account of type 1 with the text "wx" is refused, so the add screen stays open.
        UserCentre.click(add.findViewById(R.id.btnCommit));
        assertTrue(!add.isFinishing());

        UserCentre.click(add.findViewById(R.id.layoutType));
        type = shadowOf(add).getNextStartedActivity();
        shadowOf(add).receiveResult(type, Activity.RESULT_OK, new Intent().putExtra("type", 2));
        assertEquals("支付宝", add.tvType.getText().toString());
        add.etAccount.setText("not-an-account");
        // Under type 2 an account that is neither a phone number nor an email is refused; the
        // phone number after it is accepted.
        UserCentre.click(add.findViewById(R.id.btnCommit));
        assertTrue(!add.isFinishing());
        add.etAccount.setText("13900000077");
        UserCentre.click(add.findViewById(R.id.btnCommit));
        BackendRule.await(add::isFinishing);

        shadowOf(list).receiveResult(addIntent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        BackendRule.await(() -> list.accountAdapter.getCount() == 2);
        ListView rows = (ListView) list.refreshListView.getRefreshableView();
        // The list's order is not fixed, so the index of the new account is found: 0 if row 0
        // holds it, otherwise 1.
        int added = "13900000077".equals(list.accountAdapter.getItem(0).accounts) ? 0 : 1;
        // ListView positions count header rows while adapter indexes do not; with one header and
        // the account at index 1, the click goes to position 2.
        rows.performItemClick(null, added + rows.getHeaderViewsCount(), added);
        assertTrue(list.isFinishing());
        // Choosing a row finishes the list, and its result must make the withdraw screen show the
        // new account.
        shadowOf(screen).receiveResult(listIntent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("13900000077", screen.mTvAccount.getText().toString());
    }

    @Test
    public void recycledFlowRowDropsTheLastRowsTitleAndFreezeIcon() {
        Activity host = host();
        WalletFlowAdapter adapter = new WalletFlowAdapter(host);
        UserCapitalFlow reward = new UserCapitalFlow();
        // Type "1" is shown as a reward followed by the title, with the freeze icon visible.
        reward.capital_type = "1";
        reward.title = "洗车优惠";
        reward.price = "50.00";
        reward.created_at = "1700000000";
        UserCapitalFlow refund = new UserCapitalFlow();
        // Type "3" has no title, so its label is the type name alone.
        refund.capital_type = "3";
        refund.price = "20.00";
        refund.created_at = "1700000000";
        adapter.setItems(Arrays.asList(reward, refund));

        View row = adapter.getView(0, null, null);
        assertEquals("奖励 - 洗车优惠", ((TextView) row.findViewById(R.id.tvTypeAndName)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.igvFreeze).getVisibility());
        // Reuses the reward row for the refund; the adapter must replace the title text and hide
        // the freeze icon rather than keep the previous row's state.
        adapter.getView(1, row, null);
        assertEquals("退款", ((TextView) row.findViewById(R.id.tvTypeAndName)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.igvFreeze).getVisibility());
    }
}
