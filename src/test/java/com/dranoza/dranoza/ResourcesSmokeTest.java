/*
 * Checks, under Robolectric with a plain Application instead of the manifest's, that the app's
 * string resources are linked in by reading the app name.
 */
package com.dranoza.dranoza;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesSmokeTest {
  @Test
  public void linkedResourcesLoad() {
    assertEquals("Dranoza", RuntimeEnvironment.getApplication().getString(R.string.app_name));
  }
}
