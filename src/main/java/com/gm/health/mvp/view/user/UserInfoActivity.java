/*
 * Profile editor. The presenter delivers the user through onUser, which keeps a Gson JSON
 * snapshot. The name, gender, birthday, height and weight dialogs change only the in-memory
 * userBean and the row hints. The avatar path is separate: camera permission, then the photo
 * dialog, then PhotoMaxUtils, then an immediate upload. On back, a bean whose JSON differs from
 * the snapshot is saved, and the screen then closes from saveSuccess or onFail.
 */
package com.gm.health.mvp.view.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.gm.health.R;
import com.gm.health.databinding.ActivityUserInfoBinding;
import com.gm.health.dialog.EditTextDialog;
import com.gm.health.dialog.photo.AvatarPhotoDialog;
import com.gm.health.dialog.wheel.Text2Dialog;
import com.gm.health.dialog.wheel.TextDialog;
import com.gm.health.dialog.wheel.UnitGenderDialog;
import com.gm.health.mvp.base.BaseActivity;
import com.gm.health.mvp.contract.user.UserInfoContract;
import com.gm.health.mvp.presenter.user.UserInfoPresenter;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.PrizePathsEnum;
import com.gm.prizeutils.LogUtils;
import com.gm.prizeutils.NumArrayUtils;
import com.gm.prizeutils.PhotoMaxUtils;
import com.gm.prizeutils.StringUtils;
import com.gm.prizeutils.UnitUtils;
import com.gm.prizeutils.gilde.GlideUtils;
import com.gm.prizeutils.toast.PToast;
import com.google.gson.Gson;

import java.util.List;

public class UserInfoActivity extends BaseActivity<ActivityUserInfoBinding, UserInfoPresenter> implements UserInfoContract.View {
    private AvatarPhotoDialog photoDialog;
    private PhotoMaxUtils photoMaxUtils;
    private UnitGenderDialog genderDialog;
    private TextDialog birthdayNum, heightNum, weightNum;
    private Text2Dialog heightMileNum;
    /**
     * Request code for the camera permission; onPermissionsGranted matches on it.
     */
    private int requestCodeCamera = 1001;
    private EditTextDialog editTextDialog;
    /**
     * Null until onUser delivers a user. The row click handlers dereference it, so they rely on
     * onUser having run.
     */
    private PrizeUserBean userBean;
    private Gson gson = new Gson();
    /**
     * JSON of the user as received. onBackPressed compares it with the edited bean to decide
     * whether a save is needed.
     */
    private String userJson = "";
    /**
     * Local path of the last processed avatar file. It is shown once the UploadImg save succeeds.
     */
    private String userAvatarPath = "";
    /**
     * Set when an UpdateProfile save fails with Logout, so that back then leaves without trying to
     * save again.
     */
    private boolean logout = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ActivityUserInfoBinding initBinding() {
        return ActivityUserInfoBinding.inflate(LayoutInflater.from(this));
    }

    @Override
    public void initView() {
        binding.titleBarItem.initTitle(this, R.string.personal_information, true);

        binding.linAvatar.setOnClickListener(v -> {
            // The photo dialog is not opened here; it opens only in onPermissionsGranted with this
            // same request code.
            permissionCamera(requestCodeCamera);
        });
        // This callback uses photoMaxUtils, which is assigned in the next statement. That works
        // because the callback runs only after a photo is picked. A null file gives an error
        // toast.
        photoDialog = new AvatarPhotoDialog(this, file -> {
            if (file != null) {
                photoMaxUtils.show(file.getAbsolutePath());
            } else {
                PToast.error(R.string.update_img_faile);
            }
        });
        // The processed file is saved through the presenter straight away, apart from the
        // back-press save. Its path is kept so saveSuccess can show the local image.
        photoMaxUtils = new PhotoMaxUtils(this, file -> {
            LogUtils.e("file=" + (file != null ? file.getAbsolutePath() : null));
            if (file != null) {
                userAvatarPath = file.getAbsolutePath();
                presenter.saveUser(userBean, file);
            } else {
                PToast.error(R.string.update_img_faile);
            }
        });

        initName();
        initGender();
        initBirthday();
        initHeight();
        initWeight();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // Only the camera request code opens the dialog; other grants get just the base handling.
        if (requestCode == requestCodeCamera) {
            photoDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed to photoDialog so it can receive the picked or captured image;
        // matching the request code is left to it.
        photoDialog.onActivityResult(requestCode, resultCode, data);
    }

    private void initName() {
        editTextDialog = EditTextDialog.getInstance(this)
                .setText(R.string.modify_nickname)
                .setSureClickListener(v -> {
                    String text = editTextDialog.getEditText();
                    // An empty nickname is rejected and the dialog stays open for correction.
                    if (StringUtils.isEmpty(text)) {
                        PToast.error(R.string.null_nickname);
                        return;
                    }
                    // Only the in-memory bean changes here; it is written when the user presses
                    // back.
                    userBean.setNickName(text);
                    binding.miName.setHint(userBean.getNickName());
                    editTextDialog.dismiss();
                });
        binding.miName.setOnClickListener(v -> {
            editTextDialog.setEditText(userBean.getNickName());
            editTextDialog.show();
        });
    }

    private void initGender() {
        binding.miGender.setOnClickListener(v -> {
            int gender = userBean.getGender();
            genderDialog.show(gender);
        });
        genderDialog = UnitGenderDialog.getInstance(this)
                .setSureClickListener(v -> {
                    // The selected gender is stored as the dialog's current item, and the hint
                    // uses the bean's text id for it.
                    userBean.setGender(genderDialog.getCurrentItem());
                    binding.miGender.setHint(userBean.getGenderTextId());
                    genderDialog.dismiss();
                });
    }

    private void initBirthday() {
        birthdayNum = TextDialog.getInstance(this)
                .initView(NumArrayUtils.getBirthday())
                .setText(R.string.birthday)
                .setSureClickListener(v -> {
                    // The birthday is stored as the picker's text as-is, and the same string is
                    // used to preselect the picker next time.
                    userBean.setBirthday(birthdayNum.getCurrentItem());
                    binding.miBirthday.setHint(userBean.getBirthday());
                    birthdayNum.dismiss();
                });
        binding.miBirthday.setOnClickListener(v -> {
            birthdayNum.show(userBean.getBirthday());
        });

    }

    private void initHeight() {
        heightNum = TextDialog.getInstance(this)
                .initView(NumArrayUtils.getHeight())
                .setText(R.string.Height)
                .setSureClickListener(v -> {
                    // userBean holds one height value. This metric picker sets it directly from
                    // the selected text through StringUtils.orInt.
                    userBean.setHeight(StringUtils.orInt(heightNum.getCurrentItem()));
                    binding.miHeight.setHint(UnitUtils.getHeight(userBean.getHeight(), userBean.isDisType()));
                    heightNum.dismiss();
                });
        heightMileNum = Text2Dialog.getInstance(this)
                .setUnit("ft", "in")
                .initView(NumArrayUtils.getHeightFt(), NumArrayUtils.getHeightIn())
                .setText(R.string.Height)
                .setSureClickListener(v -> {
                    // The feet and inches picks are combined by UnitUtils into the same single
                    // height value that the metric picker sets.
                    userBean.setHeight(UnitUtils.getHeight(StringUtils.orInt(heightMileNum.getCurrentItem1()), StringUtils.orInt(heightMileNum.getCurrentItem2())));
                    binding.miHeight.setHint(UnitUtils.getHeight(userBean.getHeight(), userBean.isDisType()));
                    heightMileNum.dismiss();
                });
        binding.miHeight.setOnClickListener(v -> {
            // isDisType chooses the picker. The ft/in picker is preselected by splitting the
            // stored height back into feet and inches.
            if (userBean.isDisType()) {
                heightMileNum.show(String.valueOf(UnitUtils.getHeight2ft(userBean.getHeight())), String.valueOf(UnitUtils.getHeight2in(userBean.getHeight())));
            } else {
                heightNum.show(String.valueOf(userBean.getHeight()));
            }
        });

    }

    private void initWeight() {
        weightNum = TextDialog.getInstance(this)
                .initView(NumArrayUtils.getWeight())
                .setText(R.string.weight)
                .setSureClickListener(v -> {
                    userBean.setWeight(StringUtils.orInt(weightNum.getCurrentItem()));
                    // The weight hint always uses the R.string.kg format, whatever isDisType is.
                    binding.miWeight.setHint(getString(R.string.kg, userBean.getWeight()));
                    weightNum.dismiss();
                });

        binding.miWeight.setOnClickListener(v -> {
            weightNum.show(String.valueOf(userBean.getWeight()));
        });
    }

    @Override
    public void attachView() {
        presenter = new UserInfoPresenter();
        presenter.attachView(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // After a logout failure, or before any user has arrived, the screen closes with no save.
        if (logout || userBean == null) {
            super.onBackPressed();
            return;
        }
        // An unchanged JSON snapshot closes the screen directly. Otherwise the screen stays open
        // while the save runs, and saveSuccess or onFail closes it.
        if (gson.toJson(userBean).equals(userJson)) {
            super.onBackPressed();
        } else {
            presenter.saveUser(userBean);
        }
    }

    @Override
    public void onUser(PrizeUserBean user) {
        // A null user closes the screen. If no user was received earlier, userBean is still null,
        // so onBackPressed simply leaves.
        if (user == null) {
            onBackPressed();
            return;
        }
        // The snapshot is taken before any edit, so every later edit shows up as a JSON difference
        // on back.
        userJson = gson.toJson(user);
        this.userBean = user;

        GlideUtils.round(this, user.getPicUrl(), R.mipmap.cloud_man_small, binding.ivUserAvatar);
        binding.miName.setHint(user.getNickName());
        binding.miGender.setHint(user.getGenderTextId());
        binding.miBirthday.setHint(user.getBirthday());
        binding.miHeight.setHint(UnitUtils.getHeight(user.getHeight(), user.isDisType()));
        binding.miWeight.setHint(getString(R.string.kg, user.getWeight()));
    }

    @Override
    public void saveSuccess(PrizePathsEnum ppe) {
        switch (ppe) {
            case UploadImg:
                // The local file is shown instead of a server URL; R.mipmap.cloud_man_small is the
                // placeholder.
                GlideUtils.round(this, userAvatarPath, R.mipmap.cloud_man_small, binding.ivUserAvatar);
                PToast.success(R.string.update_img_suc);
                break;
            case UpdateProfile:
                // finish() is used instead of onBackPressed, which would compare the snapshot
                // again and start another save.
                finish();
                break;
        }
    }

    @Override
    public void onFail(PrizePathsEnum ppe, HttpCode code) {
        super.onFail(ppe, code);
        switch (ppe) {
            case UpdateProfile:
                // Failures other than Logout still close the screen and drop the unsaved edits. A
                // Logout failure sets the flag and shows the logout prompt.
                if (code != HttpCode.Logout) {
                    finish();
                } else {
                    logout = true;
                    showLogOut();
                }
                break;
        }
    }
}
