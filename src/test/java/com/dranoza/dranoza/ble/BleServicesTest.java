/*
 * Two Robolectric tests drive the app's Bluetooth services the way ServiceNavigator starts and
 * binds them on the application context. The first starts the reserved-car finder, builds that
 * service from the intent the navigator recorded, feeds one scan result to the callback it
 * registered, and expects a single found-car broadcast and a self-stop. The second binds
 * BleService through a proxied connection, brings a GATT link up, then unbinds and expects the
 * link closed. Each step idles the main looper so posted work and broadcasts run before the
 * assertions read state.
 */
package com.dranoza.dranoza.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.dranoza.dranoza.ble.helpers.LocalBroadcastManagerFactory;
import com.dranoza.dranoza.ble.services.BLE;
import com.dranoza.dranoza.ble.services.BleConnectionState;
import com.dranoza.dranoza.ble.services.BleService;
import com.dranoza.dranoza.ble.services.ReservedCarFindingService;
import com.dranoza.dranoza.ble.services.ServiceNavigator;
import com.dranoza.dranoza.model.Trip;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * The Bluetooth vehicle service and the reserved-car finder.
 * ServiceNavigator has no caller in the app, so the services are started the way its
 * code starts them: a ServiceNavigator on the application context.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BleServicesTest {

  /**
   * String.valueOf turns a missing title into the text "null", so the assertion message below is
   * always printable.
   */
  private static String title(Notification n) {
    return String.valueOf(NotificationCompat.getContentTitle(n));
  }

  @Test
  public void theReservedCarFinderHoldsTheCarUntilItFindsItsBluetoothUnit() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN",
        "android.permission.POST_NOTIFICATIONS");
    // The adapter is switched on because the platform's getBluetoothLeScanner returns null while
    // Bluetooth is off.
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    ServiceNavigator navigator = new ServiceNavigator(app, new LocalBroadcastManagerFactory());
    // Records every action in arrival order, so the final equality fails on a repeated broadcast
    // as well as on a missing one.
    List<String> heard = new ArrayList<>();
    navigator.registerLocalReceiver(new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        heard.add(intent.getAction());
      }
    }, ReservedCarFindingService.FOUND_RESERVED_CAR_INTENT_FILTER);

    // The finder for a held car, not yet picked up. The stand-in sends no Bluetooth unit for
    // its cars, so the trip is one whose car has one.
    Trip trip = tripWithCar("0123456789012345");
    // Fifteen minutes ahead: 15 * 60_000 = 900,000 ms after now.
    long holdEnd = System.currentTimeMillis() + 15 * 60_000L;
    navigator.startFindingReservedCar(trip, holdEnd, false);
    // Robolectric queues every started-service intent; the loop discards others started earlier
    // until it reaches the finder's own intent.
    Intent started = shadowOf(app).getNextStartedService();
    while (!started.getComponent().getClassName().equals(ReservedCarFindingService.class.getName())) {
      started = shadowOf(app).getNextStartedService();
    }
    ServiceController<ReservedCarFindingService> finder =
        Robolectric.buildService(ReservedCarFindingService.class, started).create().startCommand(0, 1);
    Notification held = shadowOf(finder.get()).getLastForegroundNotification();
    assertTrue(title(held), title(held).startsWith("Car held until "));

    // The car's Bluetooth unit answers the scan with its IMEI under Dranoza's manufacturer id (876).
    android.bluetooth.le.BluetoothLeScanner scanner = (android.bluetooth.le.BluetoothLeScanner) BluetoothAdapter.class.getMethod("getBluetoothLeScanner").invoke(BluetoothAdapter.getDefaultAdapter());
    // The finder's scan registered this callback on the adapter's scanner; the first registered
    // one receives the result.
    android.bluetooth.le.ScanCallback callback = shadowOf(scanner).getScanCallbacks().iterator().next();
    byte[] advert = {11, (byte) 0xFF, 0x6C, 0x03, 0x01, 0x23, 0x45, 0x67, (byte) 0x89, 0x01, 0x23, 0x45};
    // parseFromBytes is not public, so reflection builds a real ScanRecord; invoke gets a null
    // receiver because the method is static, and the Object cast keeps the array from being spread
    // as varargs.
    java.lang.reflect.Method parse = android.bluetooth.le.ScanRecord.class.getDeclaredMethod("parseFromBytes", byte[].class);
    parse.setAccessible(true);
    android.bluetooth.BluetoothDevice car = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
    callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES,
        new android.bluetooth.le.ScanResult(car, (android.bluetooth.le.ScanRecord) parse.invoke(null, (Object) advert), -60, 0L));
    // Delivers the broadcast and any stop the callback posted before they are asserted.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of(ReservedCarFindingService.FOUND_RESERVED_CAR_ACTION), heard);
    assertTrue(shadowOf(finder.get()).isStoppedBySelf());
  }

  @Test
  public void theBluetoothServiceKeepsALinkToTheCarWhileBound() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT", "android.permission.BLUETOOTH_SCAN");
    shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    ServiceNavigator navigator = new ServiceNavigator(app, new LocalBroadcastManagerFactory());
    // Robolectric hands a bound client the binder of the service it creates here.
    Intent bind = new Intent(app, BleService.class);
    // Only create() runs here; the next line registers this instance's binder by hand so
    // bindService reaches it.
    ServiceController<BleService> controller = Robolectric.buildService(BleService.class, bind).create();
    BleService service = controller.get();
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, BleService.class), service.onBind(bind));
    BLE[] bound = new BLE[1];
    // The connection type is an interface nested in ServiceNavigator, loaded by name and
    // implemented with a dynamic proxy; hashCode and equals use identity so Robolectric's list of
    // unbound connections can find this same object.
    Class<?> connectionType = Class.forName("com.dranoza.dranoza.ble.services.ServiceNavigator$BoundServiceConnection");
    boolean[] isBound = new boolean[1];
    Object connection = Proxy.newProxyInstance(connectionType.getClassLoader(), new Class<?>[] {connectionType}, (proxy, method, args) -> {
      switch (method.getName()) {
        // args[1] is the IBinder handed over for the bound component.
        case "onServiceConnected": bound[0] = ((BleService.LocalBinder) args[1]).getService(); isBound[0] = true; return null;
        case "isBound": return isBound[0];
        case "setBound": isBound[0] = (Boolean) args[0]; return null;
        case "hashCode": return System.identityHashCode(proxy);
        case "equals": return proxy == args[0];
        default: return null;
      }
    });
    Method bindService = ServiceNavigator.class.getMethod("bleServiceBind", connectionType);
    assertTrue((Boolean) bindService.invoke(navigator, connection));
    shadowOf(Looper.getMainLooper()).idle();
    assertNotNull(bound[0]);

    assertTrue(bound[0].establishBrainConnection("00:11:22:33:44:55", null));
    // Moves the main-looper clock on by 1100 ms so delayed posts due within that time run before
    // the state is read.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
    assertEquals(BleConnectionState.CONNECTING, bound[0].getBleConnectionState());
    // The service's private GATT handle is read reflectively so its shadow can report a
    // connection.
    android.bluetooth.BluetoothGatt gatt = (android.bluetooth.BluetoothGatt) field(service, "bluetoothGatt");
    shadowOf(gatt).notifyConnection("00:11:22:33:44:55");
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(BleConnectionState.CONNECTED, bound[0].getBleConnectionState());
    assertTrue(shadowOf(gatt).isConnected());

    Method unbindService = ServiceNavigator.class.getMethod("bleServiceUnbind", connectionType);
    assertTrue((Boolean) unbindService.invoke(navigator, connection));
    shadowOf(Looper.getMainLooper()).idle();
    // With its last client gone the system unbinds the service, which closes the link.
    assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connection));
    // Robolectric does not unbind the service on its own; controller.unbind runs onUnbind, after
    // which the link is expected to be down and closed.
    controller.unbind();
    assertEquals(BleConnectionState.DISCONNECTED, bound[0].getBleConnectionState());
    assertTrue(shadowOf(gatt).isClosed());
  }

  /** A trip of the app's model whose car carries a Bluetooth unit with the given IMEI. */
  private static Trip tripWithCar(String imei) throws Exception {
    Field unsafeField = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
    unsafeField.setAccessible(true);
    // allocateInstance creates the Trip without running any constructor, so every field keeps its
    // default (null, 0 or false) except the IMEI set next.
    Trip trip = (Trip) ((sun.misc.Unsafe) unsafeField.get(null)).allocateInstance(Trip.class);
    trip.setCarImei(imei);
    return trip;
  }

  private static Object field(Object owner, String name) throws Exception {
    // getDeclaredField searches only the owner's exact runtime class, so a field declared in a
    // superclass throws NoSuchFieldException.
    Field f = owner.getClass().getDeclaredField(name);
    f.setAccessible(true);
    return f.get(owner);
  }
}
