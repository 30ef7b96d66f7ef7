/*
 * Headless fragment that turns activity-result and permission callbacks into observables. of()
 * reuses or adds one instance per activity under a fixed tag. start() and request() each replace
 * the shared subject, so a callback answers only the latest call.
 */
package com.galleto.rx_paparazzo.interactors;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageManager;

import rx.Observable;
import rx.subjects.PublishSubject;

public class ResultFragment extends Fragment {
  private static final String TAG = ResultFragment.class.getName();
  private PublishSubject<Object> results;

  public static ResultFragment of(Activity activity) {
    ResultFragment fragment = (ResultFragment) activity.getFragmentManager().findFragmentByTag(TAG);
    if (fragment == null) {
      fragment = new ResultFragment();
      activity.getFragmentManager().beginTransaction().add(fragment, TAG).commit();
      // Runs the add at once so the fragment is attached before start() or request() calls into
      // it.
      activity.getFragmentManager().executePendingTransactions();
    }
    return fragment;
  }

  public Observable<Intent> start(Intent intent) {
    results = PublishSubject.create();
    startActivityForResult(intent, 1);
    return results.cast(Intent.class);
  }

  public Observable<Boolean> request(String[] permissions) {
    results = PublishSubject.create();
    requestPermissions(permissions, 1);
    return results.cast(Boolean.class);
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any non-OK result, such as a cancel, completes the stream with no value.
    emit(resultCode == Activity.RESULT_OK, data);
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // An empty result array counts as denied; otherwise a single non-granted entry makes it false,
    // e.g. {0, -1} gives false.
    boolean granted = grantResults.length > 0;
    for (int result : grantResults) {
      granted &= result == PackageManager.PERMISSION_GRANTED;
    }
    emit(true, granted);
  }

  /** Completes the subject held before emitting, as emitting may start the next request. */
  private void emit(boolean success, Object result) {
    PublishSubject<Object> subject = results;
    if (success) {
      subject.onNext(result);
    }
    subject.onCompleted();
  }
}
