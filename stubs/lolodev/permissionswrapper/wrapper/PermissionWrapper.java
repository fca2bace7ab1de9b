// Stand-in for the runtime-permission wrapper lolodev.permissionswrapper, which no registry here serves
// (its names could not be checked, so they are chosen from what the calls do). Written from
// AuthenticationActivity: a builder takes the permissions, a rationale text and a callback; request()
// asks the framework for the permissions not yet granted (showing the rationale first when the
// framework says so) and reports the outcome to the callback.
package lolodev.permissionswrapper.wrapper;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import lolodev.permissionswrapper.callback.PermissionCallback;

import java.util.ArrayList;
import java.util.List;

public class PermissionWrapper {
    private static final String TAG = "lolodev.permissionswrapper.request";

    private final FragmentActivity activity;
    private final String[] permissions;
    private final String rationale;
    private final PermissionCallback callback;

    PermissionWrapper(Builder builder) {
        this.activity = builder.activity;
        this.permissions = builder.permissions;
        this.rationale = builder.rationale;
        this.callback = builder.callback;
    }

    public void request() {
        final List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED)
                missing.add(permission);
        }
        if (missing.isEmpty()) {
            if (callback != null) callback.onPermissionGranted();
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 every permission is granted at install: a missing one is not declared.
            if (callback != null) callback.onPermissionDenied(missing.get(0));
            return;
        }
        boolean explain = false;
        for (String permission : missing)
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        if (explain && rationale != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ask(missing);
                        }
                    })
                    .show();
        } else {
            ask(missing);
        }
    }

    private void ask(List<String> missing) {
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Headless fragment that asks the framework (through its FragmentActivity) and receives its answer.
     */
    public static class RequestFragment extends Fragment {
        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            if (permissions == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            } else {
                requestPermissions(permissions, 1);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] asked, int[] grantResults) {
            String denied = null;
            for (int i = 0; i < asked.length && denied == null; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED)
                    denied = asked[i];
            }
            if (callback != null) {
                if (denied == null) callback.onPermissionGranted();
                else callback.onPermissionDenied(denied);
            }
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    public static class Builder {
        final FragmentActivity activity;
        String[] permissions = new String[0];
        String rationale;
        PermissionCallback callback;

        public Builder(FragmentActivity activity) {
            this.activity = activity;
        }

        public Builder withPermissions(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder withRationaleMsg(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder withCallback(PermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        public PermissionWrapper build() {
            return new PermissionWrapper(this);
        }
    }
}
