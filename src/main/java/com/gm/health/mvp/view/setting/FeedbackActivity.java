/*
 * Collects a feedback email, type and text, checks them, fills a MessageFeedbackBean with optional
 * device and user data, and sends it through HttpManager with this activity as listener. A pop-up
 * list sets the type by position, and a text watcher mirrors the content length into a counter. A
 * wait dialog is shown before the request and cancelled in onSuccess or onFail. On success the
 * screen closes through onBackPressed.
 */
package com.gm.health.mvp.view.setting;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivityFeedbackBinding;
import com.gm.health.dialog.WaitDialog;
import com.gm.health.dialog.popup.FeedbackPopWindow;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.base.BasePresenter;
import com.gm.health.mvp.base.BaseView;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeDeviceBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.HttpManager;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizemodel.http.bean.request.MessageFeedbackBean;
import com.gm.prizemodel.http.bean.response.ResponseBean;
import com.gm.prizemodel.http.bean.type.FeedbackType;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.toast.PToast;

public class FeedbackActivity extends BaseActivity<ActivityFeedbackBinding, BasePresenter<BaseView>> implements HttpManager.HttpManagerListener {

    private FeedbackPopWindow feedbackPopWindow;
    /**
     * Created once in attachView and reused for every send; each send overwrites email, type and
     * content before the request.
     */
    private MessageFeedbackBean feedbackBean;
    /**
     * Null until the user picks an entry in the pop-up; sendFeedback refuses to send while it is
     * null.
     */
    private FeedbackType feedbackType;
    private WaitDialog waitDialog;

    @Override
    public ActivityFeedbackBinding initBinding() {
        return ActivityFeedbackBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        waitDialog = new WaitDialog(this);
        binding.titleBarItem.initTitle(this, R.string.tv_feedback,true);

        feedbackPopWindow = new FeedbackPopWindow(this, position -> {
            // The pop-up position is used as the enum ordinal, so position 0 selects the first
            // FeedbackType constant; the pop-up order must match the enum's declaration order.
            feedbackType = FeedbackType.values()[position];
            binding.tvType.setText(feedbackType.getTextId());
        });

        binding.linType.setOnClickListener(v -> feedbackPopWindow.showAtLocation(binding.linType));

        binding.mybutton.setOnClickListener(v -> sendFeedback());

        binding.edContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // s holds the whole current text, so the counter shows the total length rather
                // than the size of this edit.
                binding.tvContentNum.setText(String.valueOf(s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void attachView() {
        feedbackBean = new MessageFeedbackBean(this);
    }


    private void sendFeedback() {

        // Checks run in this order and stop at the first failure with one error toast: empty
        // email, badly formed email, no type chosen, empty content.
        if (StringUtils.isEmpty(binding.edEmail.getText().toString())) {
            PToast.error(R.string.tv_please_input_email_address);
            return;
        }
        if (!StringUtils.isEmail(binding.edEmail.getText().toString())) {
            PToast.error(R.string.please_input_correct_emal);
            return;
        }
        if (feedbackType == null) {
            PToast.error(R.string.tv_please_select_feedback_type);
            return;
        }
        if (StringUtils.isEmpty(binding.edContent.getText().toString())) {
            PToast.error(R.string.tv_please_input_feedback_content);
            return;
        }
        // Shown only once every check has passed; both HTTP callbacks cancel it.
        waitDialog.show();

        feedbackBean.setEmail(binding.edEmail.getText().toString());
        feedbackBean.setType(feedbackType);
        feedbackBean.setContent(binding.edContent.getText().toString());

        // Project id, firmware and MAC are added only when a device bean is present; otherwise
        // these fields keep whatever the bean already held.
        PrizeDeviceBean deviceBean = getMyApplication().getDeviceEvent().getDeviceBean();
        if (deviceBean != null) {
            feedbackBean.setCusId(String.valueOf(deviceBean.getProjectId()));
            feedbackBean.setFirmware(deviceBean.getFwVersion());
            feedbackBean.setMac(deviceBean.getAddress());
        }

        PrizeUserBean user = getMyApplication().getUser_2();
        // The token is attached only for a user with a non-empty token.
        if (user != null && !StringUtils.isEmpty(user.getToken())) {
            feedbackBean.setToken(user.getToken());
        }
        // The result comes back to this activity's onSuccess or onFail.
        HttpManager.getInstance().request(feedbackBean, this);
    }

    @Override
    public void onSuccess(PrizePathsEnum ppe, ResponseBean responseBean) {
        waitDialog.cancel();
        PToast.success(R.string.tv_submit_successfully);
        onBackPressed();
    }

    @Override
    public void onFail(PrizePathsEnum ppe, HttpCode code) {
        // Base handling runs first, then the dialog is dismissed and the text for the returned
        // code is shown.
        super.onFail(ppe, code);
        waitDialog.cancel();
        PToast.error(code.getTextId());
    }

}
