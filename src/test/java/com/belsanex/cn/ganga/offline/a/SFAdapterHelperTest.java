/*
 * Robolectric tests of SFAdapterHelper's public calls against the real SF factory, so every call
 * reaches the one shared SFCommonInterfaceAdapter. The test is itself the pay and exit listener
 * and logs each callback as a string in told, so tests compare ordered lists. Posted work runs
 * only once ShadowLooper.idleMainLooper is called, hence the idling before asserts.
 */
package com.belsanex.cn.ganga.offline.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;

import com.belsanex.cn.ganga.offline.helper.SFGameExitListener;
import com.belsanex.cn.ganga.offline.helper.SFIPayResultListener;
import com.belsanex.cn.ganga.offline.sf.SFCommonInterfaceAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SFAdapterHelperTest implements SFIPayResultListener, SFGameExitListener
{
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    final List<String> told = new ArrayList<String>();

    public void onSuccess(String paycode) {
        told.add("paid " + paycode);
    }

    public void onFailed(String paycode) {
        told.add("failed " + paycode);
    }

    public void onGameExit(boolean confirmed) {
        // Notes whether the adapter was already destroyed when the game was told, letting the exit
        // test check that order.
        told.add("exit " + confirmed + (adapter().destroyed ? " after destroy" : ""));
    }

    SFCommonInterfaceAdapter adapter() {
        // The cast holds while getBasicAdapter returns the SF adapter, which the SF factory gives
        // for every name.
        return (SFCommonInterfaceAdapter)SFAdapterHelper.getBasicAdapter(activity, false);
    }

    static String latestDialog() {
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        return dialog.getTitle() + "|" + dialog.getMessage();
    }

    /** Stands for the Builder that a game's build generates. */
    public static class Builder {
        public static String getSafeName() {
            return "safe-name";
        }
    }

    @Test
    public void parseHexId() {
        // The expected values match dropping braces and dashes and reading the first 16 hex
        // digits: the second gives 0x0000000100000002, which is 4294967298, and the third ignores
        // its last group.
        assertEquals(0x1fL, SFAdapterHelper.parseHexId("{1f}"));
        assertEquals(4294967298L, SFAdapterHelper.parseHexId("00000001-0000000200000000"));
        assertEquals(0xffffffff00000001L, SFAdapterHelper.parseHexId("{ffffffff-00000001-abcd}"));
        // Null gives 0 instead of throwing.
        assertEquals(0L, SFAdapterHelper.parseHexId(null));
    }

    @Test(expected = NumberFormatException.class)
    public void parseHexIdRefusesNonHex() {
        SFAdapterHelper.parseHexId("xyz");
    }

    @Test
    public void getSafeNameReadsTheAppsBuilder() {
        assertNull(SFAdapterHelper.getSafeName(activity));
        // The wrapper's loader maps the builder's fully qualified name to this test's Builder, so
        // getSafeName must load that class through the context it is given.
        ContextWrapper app = new ContextWrapper(activity) {
            public ClassLoader getClassLoader() {
                return new ClassLoader(Builder.class.getClassLoader()) {
                    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                        return name.equals("com.belsanex.cn.ganga.offline.builder.Builder") ? Builder.class : super.loadClass(name, resolve);
                    }
                };
            }
        };
        assertEquals("safe-name", SFAdapterHelper.getSafeName(app));
    }

    @Test
    public void payIsOneAtATime() {
        SFAdapterHelper.pay(activity, "p1", this);
        // p2, asked for while p1 is pending, is turned away with no callback at all, and p1 fails
        // as it is not marked paid.
        SFAdapterHelper.pay(activity, "p2", this);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("failed p1"), told);

        // With p2 marked paid its payment succeeds, and p1, started after that result, is accepted
        // again, showing the flag was cleared.
        adapter().setPaid("p2");
        SFAdapterHelper.pay(activity, "p2", this);
        ShadowLooper.idleMainLooper();
        SFAdapterHelper.pay(activity, "p1", this);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("failed p1", "paid p2", "failed p1"), told);
        assertTrue(SFAdapterHelper.isPaid(activity, "p2"));
        assertFalse(SFAdapterHelper.isPaid(activity, "p1"));
    }

    @Test
    public void orderAndPayInfo() {
        SFAdapterHelper.order(activity, "o1", 1, "iap.o1", "custom", this);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("failed o1"), told);
        SFAdapterHelper.showPayInfo(activity, "o1");
        // An order leaves the code unpaid, as the info dialog says.
        assertEquals("Pay info|o1: not paid", latestDialog());
    }

    @Test
    public void exitTellsTheGameAfterAConfirmedExitDestroysTheAdapter() {
        // Reset because the shared adapter may still be marked destroyed by an earlier confirmed
        // exit.
        adapter().destroyed = false;
        SFAdapterHelper.exit(activity, this);
        // Declining gives false and leaves the adapter intact.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("exit false"), told);

        SFAdapterHelper.exit(activity, this);
        // Confirming destroys the adapter before the game is told, which the after-destroy suffix
        // records.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("exit false", "exit true after destroy"), told);
    }

    @Test
    public void backgroundMusic() {
        assertTrue(SFAdapterHelper.isMusicEnabled(activity));
        SFAdapterHelper.setBackgroundMusic(activity, false);
        assertFalse(SFAdapterHelper.isMusicEnabled(activity));
        // Restores the default, since the adapter's music state is shared.
        SFAdapterHelper.setBackgroundMusic(activity, true);
    }

    @Test
    public void pagesReachTheAdapter() {
        SFAdapterHelper.showAbout(activity);
        // Each page is an alert dialog titled after it with an empty message.
        assertEquals("About|", latestDialog());
        SFAdapterHelper.showHelp(activity);
        assertEquals("Help|", latestDialog());
        SFAdapterHelper.showMoreGame(activity);
        assertEquals("More games|", latestDialog());
        SFAdapterHelper.showUserCenter(activity);
        assertEquals("User centre|", latestDialog());
    }
}
