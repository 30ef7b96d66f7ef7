/*
 * Robolectric tests that build the component against a real activity and drive each flow by
 * answering the started activities by hand. A fake content provider maps content URIs back to
 * cache files the tests write. Saved sizes are checked by reading the output JPEGs back.
 */
package com.galleto.rx_paparazzo.internal.di;

import static android.app.Activity.RESULT_OK;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.database.*;
import android.net.Uri;
import android.provider.MediaStore;

import com.galleto.rx_paparazzo.entities.*;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import rx.observers.TestSubscriber;

@RunWith(RobolectricTestRunner.class)
public class ApplicationComponentTest {
  public static class Media extends ContentProvider {
    @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
      MatrixCursor cursor = new MatrixCursor(columns);
      // The single column is the one GetPath asked for, and its value is the file path the media
      // helper placed in the URI.
      cursor.addRow(new Object[] {uri.getPath()});
      return cursor;
    }
    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String where, String[] args) { return 0; }
    @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
  }

  private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
  private final TestSubscriber<Response<?>> subscriber = new TestSubscriber<>();

  private ApplicationComponent component(boolean crop, Config.Size size) {
    // Registers the fake provider for the media authority before any content URI is resolved.
    Robolectric.setupContentProvider(Media.class, "media");
    return DaggerApplicationComponent.builder()
        .applicationModule(new ApplicationModule(new Config(crop, size, "shots"), new TargetUi(activity))).build();
  }

  /**
   * Takes the next activity started for a result. When a size is given, it writes a JPEG of that
   * size to the request's EXTRA_OUTPUT file, as the camera or crop app would. It then delivers the
   * result and returns the request for inspection.
   */
  private Intent answer(int result, Intent data, int... size) throws Exception {
    Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
    if (size.length > 0) {
      jpeg(new File(((Uri) request.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()), size);
    }
    shadowOf(activity).receiveResult(request, result, data);
    return request;
  }

  private void permissions(int... results) throws Exception {
    // The grant array travels as the result extra that the permission dispatch reads; 0 is
    // PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
    answer(RESULT_OK, new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
  }

  private static void jpeg(File file, int... size) throws Exception {
    ImageIO.write(new BufferedImage(size[0], size[1], BufferedImage.TYPE_INT_RGB), "jpg", file);
  }

  private Uri media(String name, int... size) throws Exception {
    File file = new File(activity.getCacheDir(), name);
    jpeg(file, size);
    return Uri.parse("content://media" + file);
  }

  private static void assertSize(Object path, int... size) throws Exception {
    BufferedImage image = ImageIO.read(new File((String) path));
    assertArrayEquals(size, new int[] {image.getWidth(), image.getHeight()});
  }

  @Test public void builderRejectsMissingModule() {
    // Both a build without the module and a null module are rejected.
    assertThrows(IllegalStateException.class, () -> DaggerApplicationComponent.builder().build());
    assertThrows(NullPointerException.class, () -> DaggerApplicationComponent.builder().applicationModule(null));
  }

  @Test public void takePhotoFailsWhenDeniedCompletesEmptyWhenCancelledElseCropsAndSavesToFitScreen() throws Exception {
    ApplicationComponent component = component(true, Config.Size.SCREEN);
    TestSubscriber<Object> denied = new TestSubscriber<>(), cancelled = new TestSubscriber<>();
    component.camera().takePhoto().subscribe(denied);
    // One denied entry of two makes the whole grant false, so the stream errors.
    permissions(0, -1);
    denied.assertError(SecurityException.class);
    component.camera().takePhoto().subscribe(cancelled);
    permissions(0, 0);
    answer(Activity.RESULT_CANCELED, null);
    cancelled.assertNoValues();
    cancelled.assertCompleted();
    component.camera().takePhoto().subscribe(subscriber);
    permissions(0, 0);
    // The camera writes 3200x2400, and the crop app then writes 1600x1000 to its own output file.
    Intent camera = answer(RESULT_OK, null, 3200, 2400);
    Intent crop = answer(RESULT_OK, null, 1600, 1000);
    assertEquals(camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.getData());
    // 470 is the display height that GetDimens reports under this test runner.
    assertEquals(470, crop.getIntExtra("outputY", 0));
    Response<?> response = subscriber.getOnNextEvents().get(0);
    assertSame(activity, response.ui());
    assertTrue(response.data().toString().contains("/Pictures/shots/"));
    // Saving scales 1600x1000 by min(320/1600, 470/1000) = 0.2 to 320x200.
    assertSize(response.data(), 320, 200);
  }

  @Test public void getPathOfFileAndContentUris() throws Exception {
    ApplicationComponent component = component(false, Config.Size.SCREEN);
    assertEquals("/a.jpg", component.getPath().with(Uri.parse("file:///a.jpg")).react().toBlocking().single());
    // The content URI resolves through the fake provider back to the cache file path.
    assertEquals(activity.getCacheDir() + "/a", component.getPath().with(media("a", 1, 1)).react().toBlocking().single());
  }

  @Test public void pickImageKeepsOriginalSize() throws Exception {
    component(false, Config.Size.ORIGINAL).gallery().pickImage().subscribe(subscriber);
    permissions(0, 0);
    // ORIGINAL uses the image's own bounds as limits, so the scale is 1 and the 640x480 copy is
    // unchanged.
    answer(RESULT_OK, new Intent().setData(media("a", 640, 480)));
    assertSame(activity, subscriber.getOnNextEvents().get(0).ui());
    assertSize(subscriber.getOnNextEvents().get(0).data(), 640, 480);
  }

  @Test public void pickImagesSkipsGrantedPermissionsKeepsPickOrderAndNeverScalesUp() throws Exception {
    // With both permissions granted in advance, no permission request starts, so the first started
    // activity is the picker.
    shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    component(false, Config.Size.SCREEN).gallery().pickImages().subscribe(subscriber);
    // Two ClipData items take the multi-selection path; e.g. 300x200 against 320x470 gives min(1,
    // 1.07, 2.35) = 1, so neither image is enlarged.
    ClipData clip = ClipData.newRawUri(null, media("a", 300, 200));
    clip.addItem(new ClipData.Item(media("b", 200, 300)));
    Intent data = new Intent();
    data.setClipData(clip);
    answer(RESULT_OK, data);
    List<?> paths = (List<?>) subscriber.getOnNextEvents().get(0).data();
    assertSize(paths.get(0), 300, 200);
    assertSize(paths.get(1), 200, 300);
  }
}
