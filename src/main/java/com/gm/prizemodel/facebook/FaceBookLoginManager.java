/*
 * Runs Facebook login and turns the result into a PrizeUserBean. login starts the SDK login flow
 * and registers a callback on the shared CallbackManager. The host activity must forward its
 * onActivityResult here so the SDK can deliver the outcome. On success, getInfo makes an
 * asynchronous Graph request for the user's profile and reports the bean to the listener; cancel
 * and error both become onFail.
 */
package com.gm.prizemodel.facebook;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import androidx.activity.ComponentActivity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizeutils.LogUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;

import org.json.JSONObject;

public class FaceBookLoginManager {
    private FaceBookLoginListener loginListener;
    private ComponentActivity appCompatActivity;
    /**
     * Created once per instance; SDK results reach the callback registered in login only after
     * they pass through onActivityResult on this object.
     */
    private final CallbackManager callbackManager;
    public FaceBookLoginManager(ComponentActivity appCompatActivity){
        this.callbackManager = CallbackManager.Factory.create();
        this.appCompatActivity = appCompatActivity;
        // Initialises the SDK with the application context before any LoginManager call.
        FacebookSdk.sdkInitialize(appCompatActivity.getApplication(), null);
    }

    public void setLoginListener(FaceBookLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * Logs out any earlier session first, ignoring failures, so each call begins a fresh login.
     */
    public void login() {
        try {
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
        }
        LoginManager.getInstance().logInWithReadPermissions(appCompatActivity, Collections.singletonList("public_profile"));
        // The callback is registered after the login screen is launched; the result still arrives
        // because it only comes back later, through onActivityResult.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        getInfo(loginResult);
                    }

                    @Override
                    public void onCancel() {
                        if (loginListener != null) {
                            loginListener.onFail();
                        }
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        if (loginListener != null) {
                            loginListener.onFail();
                        }
                        LogUtils.e("error=" + exception.getMessage());
                    }
                });
    }

    /**
     * Requests the listed profile fields from the Graph "me" endpoint with the access token from
     * the login result.
     */
    private void getInfo(LoginResult loginResult) {
        Bundle params = new Bundle();
        params.putString("fields", "id,name,gender,email,picture");
        GraphRequest graphRequest = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // When the Graph response holds no JSON object, the listener is never called,
                // neither success nor fail.
                if (object == null) {
                    return;
                }
                LogUtils.e("object=" + object);
                String id = object.optString("id");//这是facebook登录的id
                String name = object.optString("name");
                String gender = object.optString("gender");
                String email = object.optString("email");
                // The picture URL sits nested under picture and then data in the response.
                String url = object.optJSONObject("picture").optJSONObject("data").optString("url");
                // Only the Facebook id as open key, the name and the picture URL are put into the
                // bean.
                PrizeUserBean bean = new PrizeUserBean();
                bean.setOpenKey(id);
                bean.setNickName(name);
                bean.setPicUrl(url);

                if (loginListener != null) {
                    loginListener.onSuccess(bean);
                }
            }
        });
        graphRequest.setParameters(params);
        graphRequest.executeAsync();
    }

    /**
     * 在onActivityResult方法中调用这个方法
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent is ignored, so the SDK callback does not fire for that result.
        if (data == null) {
            return;
        }
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Takes a SHA digest of each signing certificate of the named package and logs it
     * Base64-encoded; the log messages "A" and "B" tell the two failure types apart.
     */
    private void facebookKeyHash() {
        try {
            PackageInfo info = appCompatActivity.getPackageManager().getPackageInfo(
                    "com.gm.health",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("facebookKeyHash=", "KeyHash:" + Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("facebookKeyHash=", "A");
        } catch (NoSuchAlgorithmException e) {
            Log.e("facebookKeyHash=", "B");
        }
    }

    /**
     * onFail covers both a cancelled login and an SDK error.
     */
    public interface FaceBookLoginListener {
        void onSuccess(PrizeUserBean user);

        void onFail();
    }
}
