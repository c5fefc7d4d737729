// Stand-in for RxPermissions (com.tbruyelle.rxpermissions3), which the registry doesn't serve.
// Here: request(...) emits, on the main thread, true when every permission is granted. Granted
// ones are read with ContextCompat.checkSelfPermission; missing ones are asked for through a
// headless androidx Fragment using the RequestMultiplePermissions activity-result contract.
package com.tbruyelle.rxpermissions3;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import io.reactivex.rxjava3.core.Observable;

public class RxPermissions {
    private static final String TAG = "RxPermissions";
    private static int nextId;

    private final FragmentActivity activity;
    private final Fragment fragment;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    public RxPermissions(Fragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            Context context = activity != null ? activity : fragment.requireContext();
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
            }
            if (missing.isEmpty()) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            FragmentManager fm = activity != null ? activity.getSupportFragmentManager() : fragment.getChildFragmentManager();
            RequestFragment request = new RequestFragment(missing.toArray(new String[0]), granted -> {
                if (!emitter.isDisposed()) {
                    emitter.onNext(granted);
                    emitter.onComplete();
                }
            });
            // Each request adds its own headless fragment under a tag made unique by a running
            // counter and removed after its answer, whereas the RxPermissions library looks up and
            // reuses a single fragment under its fixed tag.
            fm.beginTransaction().add(request, TAG + (nextId++)).commitNowAllowingStateLoss();
        });
    }

    /** Launches the system request once it is created, reports the result and removes itself. */
    public static class RequestFragment extends Fragment {
        private final String[] permissions;
        private final Consumer<Boolean> onResult;
        private final ActivityResultLauncher<String[]> launcher;

        public RequestFragment() {
            this(new String[0], granted -> { });
        }

        RequestFragment(String[] permissions, Consumer<Boolean> onResult) {
            this.permissions = permissions;
            this.onResult = onResult;
            launcher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), this::handle);
        }

        @Override
        public void onStart() {
            super.onStart();
            if (permissions.length == 0) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions.length > 0) launcher.launch(permissions);
        }

        private void handle(Map<String, Boolean> result) {
            boolean all = true;
            for (String p : permissions) {
                all &= Boolean.TRUE.equals(result.get(p))
                        || ContextCompat.checkSelfPermission(requireContext(), p) == PackageManager.PERMISSION_GRANTED;
            }
            onResult.accept(all);
            if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
