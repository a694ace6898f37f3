/*
 * Signs in with Google through one of two paths. When the device has an activity for the
 * credential-manager action, it uses CredentialManager: the result comes back asynchronously and
 * is reported as a GoogleIdTokenCredential through onNewSuccess. Otherwise it falls back to the
 * GoogleSignIn intent, whose result the host activity must pass to onActivityResult, which reports
 * a GoogleSignInAccount through onSuccess. Both paths report failure through onFail. The listener
 * is called without a null check, so it must be set before signGoogleIn.
 */
package com.gm.prizemodel.google;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.CancellationSignal;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.credentials.ClearCredentialStateRequest;
import androidx.credentials.Credential;
import androidx.credentials.CredentialManager;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.CustomCredential;
import androidx.credentials.GetCredentialRequest;
import androidx.credentials.GetCredentialResponse;
import androidx.credentials.PasswordCredential;
import androidx.credentials.PublicKeyCredential;
import androidx.credentials.exceptions.ClearCredentialException;
import androidx.credentials.exceptions.GetCredentialException;

import com.gm.prizeutils.LogUtils;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption;
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential;

import java.util.concurrent.Executors;

public class GoogleLoginManager {
    /**
     * Request code for the fallback sign-in activity; onActivityResult acts only on results that
     * carry this code.
     */
    private int googleLoginRequestCode = 1234;
    private ComponentActivity appCompatActivity;

    private GoogleLoginListener loginListener;

    /**
     * Created only on the credential path, so GoogleLoginOut has nothing to clear if that path
     * never ran.
     */
    private CredentialManager credentialManager;

    public GoogleLoginManager(ComponentActivity context) {
        this.appCompatActivity = context;
    }

    public void setLoginListener(GoogleLoginListener loginListener) {
        this.loginListener = loginListener;
    }

    public void signGoogleIn() {
        // Falls back to the older sign-in flow when isCredentialSupport finds no handler for the
        // credential-manager action.
        if (!isCredentialSupport(appCompatActivity)) {//暂时不支持
            GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestEmail()
                    .build();


            try {
                // Signs out any cached account first and ignores failures, so a previous choice is
                // not reused.
                GoogleSignIn.getClient(appCompatActivity, gso).signOut();
            } catch (Exception e) {
            }
            Intent signInIntent = GoogleSignIn.getClient(appCompatActivity, gso).getSignInIntent();

            // The result arrives in the host activity's onActivityResult with
            // googleLoginRequestCode.
            appCompatActivity.startActivityForResult(signInIntent, googleLoginRequestCode);
            return;
        }

        credentialManager = CredentialManager.create(appCompatActivity);
        GetSignInWithGoogleOption getSignInWithGoogleOption = new GetSignInWithGoogleOption
                .Builder("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
                .build();
        GetCredentialRequest getCredRequest = new GetCredentialRequest
                .Builder()
                .addCredentialOption(getSignInWithGoogleOption)
                .build();

        // The signal is never cancelled in this code, and its listener does nothing.
        CancellationSignal signal = new CancellationSignal();
        signal.setOnCancelListener(() -> {
        });
        // The callbacks run on a newly created single-thread executor, not the main thread, so the
        // listener is called from a background thread on this path.
        credentialManager.getCredentialAsync(
                appCompatActivity,
                getCredRequest,
                signal,
                Executors.newSingleThreadExecutor(),
                new CredentialManagerCallback<GetCredentialResponse, GetCredentialException>() {
                    @Override
                    public void onResult(GetCredentialResponse result) {
                        handleSignIn(result);
                    }

                    @Override
                    public void onError(GetCredentialException e) {
                        handleFailure(e);
                    }
                }
        );
    }

    /**
     * Support is decided only by whether an activity resolves for the credential-manager action
     * with MATCH_DEFAULT_ONLY.
     */
    private boolean isCredentialSupport(Context context) {
        Intent intent = new Intent();
        intent.setAction("android.credentials.ACCOUNT_MANAGER");
        PackageManager packageManager = context.getPackageManager();
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (resolveInfo == null) {
            Log.e("GoogleLog", "isCredentialSupport false");
            return false;
        } else {
            return true;
        }
    }

    /**
     * A null intent for the sign-in request code is reported to the listener as a failure.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            if (requestCode == googleLoginRequestCode) {
                loginListener.onFail();
            }
            return;
        }
        // This first block only logs the account id or the error; the block below reads the same
        // intent again and informs the listener.
        if (requestCode == googleLoginRequestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                GoogleSignInAccount account = task.getResult(ApiException.class);
                LogUtils.e("firebaseAuthWithGoogle:" + account.getId());
            } catch (ApiException e) {
                LogUtils.e("Google sign in failed", e);
            }
        }

        // Success needs both RESULT_OK and a task that yields an account; an ApiException or any
        // other result code is reported as onFail.
        if (googleLoginRequestCode == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    GoogleSignInAccount account = task.getResult(ApiException.class);
                    loginListener.onSuccess(account);
                } catch (ApiException e) {
                    loginListener.onFail();
                    e.printStackTrace();
                }
            } else {
                loginListener.onFail();
            }
        }
    }

    /**
     * Only a custom credential of the Google ID token type reaches the listener. Passkeys,
     * passwords and other types are ignored or only logged, and the listener gets neither success
     * nor failure for them.
     */
    private void handleSignIn(GetCredentialResponse result) {
        Credential credential = result.getCredential();
        if (credential instanceof PublicKeyCredential) {
            // Passkey credentials are not used
        } else if (credential instanceof PasswordCredential) {
            // Password credentials are not used
        } else if (credential instanceof CustomCredential) {
            if (GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL.equals(credential.getType())) {
                // Builds the typed Google ID token credential from the raw credential's data
                // bundle.
                GoogleIdTokenCredential googleIdTokenCredential = GoogleIdTokenCredential.createFrom(credential.getData());
                LogUtils.d("GoogleLog CustomCredential " + googleIdTokenCredential);
                loginListener.onNewSuccess(googleIdTokenCredential);
            } else {
                LogUtils.d("GoogleLog Unexpected type of credential");
            }
        } else {
            Log.e("GoogleLog", "Unexpected type of credential");
        }
    }

    /**
     * Failures are logged and reported to the listener.
     */
    private void handleFailure(GetCredentialException e) {
        Log.e("GoogleLog", "handleFailure type of credential ："+e);
        loginListener.onFail();
    }

    /**
     * Clears stored credential state asynchronously on a new single-thread executor; the result is
     * only logged, and nothing happens when credentialManager was never created.
     */
    private void GoogleLoginOut() {

        ClearCredentialStateRequest clearCredentialStateRequest = new ClearCredentialStateRequest();
        CancellationSignal signal = new CancellationSignal();
        signal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
            @Override
            public void onCancel() {
                Log.e("GoogleLog", "Preparing credentials with Google was cancelled.");
            }
        });
        if (credentialManager != null) {
            credentialManager.clearCredentialStateAsync(
                    clearCredentialStateRequest,
                    signal,
                    Executors.newSingleThreadExecutor(),
                    new CredentialManagerCallback<Void, ClearCredentialException>() {
                        @Override
                        public void onResult(Void result) {
                            Log.e("GoogleLog", "google注销登录成功");
                        }

                        @Override
                        public void onError(ClearCredentialException e) {
                            Log.e("GoogleLog", "注销出错" + e);
                        }
                    }
            );
        }
    }

    /**
     * onSuccess comes from the fallback intent path and onNewSuccess from the CredentialManager
     * path, so a caller must handle both.
     */
    public interface GoogleLoginListener {
        void onSuccess(GoogleSignInAccount firebaseUser);

        void onNewSuccess(GoogleIdTokenCredential firebaseUser);

        void onFail();
    }
}
