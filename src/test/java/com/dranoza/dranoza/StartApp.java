package com.dranoza.dranoza;

import android.app.Activity;

import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import stubs.server.StubServer;

/**
 * The start command (README): the backend stand-in on a free port, the app pointed at it, then the
 * application and the launcher activity as the system starts them. Leaves a screenshot and prints
 * the screen's text. Not one of the tests: surefire's default includes skip this class.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
public class StartApp {
  @Test
  public void start() throws Exception {
    StubServer server = StubServer.start();
    try {
      System.out.println("backend stand-in: " + server.baseUrl());
      AppLauncher.pointAt(server.baseUrl());
      Activity shown = AppLauncher.settle(AppLauncher.launch(), 3000);
      Path png = Paths.get(System.getProperty("start.screenshot", "target/start-screen.png"));
      AppLauncher.screenshot(shown, png);
      System.out.println("screen: " + shown.getClass().getName());
      System.out.println("screenshot: " + png.toAbsolutePath());
      System.out.println("visible text:");
      for (String text : AppLauncher.visibleText(shown)) {
        System.out.println("  " + text);
      }
    } finally {
      server.stop();
    }
  }
}
