/*
 * Robolectric tests that drive MainActivity the way a user would: they type into fields, click
 * toggles and the generate button, hold the background and pick menu items. They then check the
 * result text, toasts, toggle drawables, stored SharedPreferences and the activities started.
 * setUp builds a fresh activity for each test, and some tests clear or seed prefs and rebuild it
 * so that onCreate sees that state. touch advances the main looper's clock so that Handler-delayed
 * work, such as the 20 s hold, runs inside the test.
 */
package com.evnonix.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ActionMenuView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The three numeric inputs: the two ends of the length range and the item count.
     */
    private static final int[] FIELDS = {R.id.long_et1, R.id.long_et2, R.id.num_et};
    /**
     * The four character-set toggles, which are all on at start; zidingyi_btn is kept apart
     * because it starts off.
     */
    private static final int[] SETS = {R.id.number_btn, R.id.xiaoxie_btn, R.id.daxie_btn, R.id.fuhao_btn};

    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Appends one char at a time so each insertion passes the field's filters on its own, as
     * typing does; that is how "510" ends as "50" instead of being refused whole.
     */
    private void type(int id, String text) {
        EditText field = activity.findViewById(id);
        for (char c : text.toCharArray()) {
            field.getText().append(c);
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Checks both the selected state and the drawable the background was created from, so the look
     * must follow the selection.
     */
    private void assertToggle(int id, boolean on) {
        View toggle = activity.findViewById(id);
        assertEquals(on, toggle.isSelected());
        assertEquals(on ? R.drawable.swi_on : R.drawable.swi_off, shadowOf(toggle.getBackground()).getCreatedFromResId());
    }

    /**
     * Types into the fields rather than replacing them, so it expects empty fields; items in
     * result_tv are separated by a blank line.
     */
    private String[] generate(String length1, String length2, String count) {
        type(R.id.long_et1, length1);
        type(R.id.long_et2, length2);
        type(R.id.num_et, count);
        click(R.id.shengcheng_btn);
        return text(R.id.result_tv).split("\n\n");
    }

    /**
     * Works on the latest dialog, so each add click must open a new one, and either button must
     * dismiss it.
     */
    private void addEntry(String entry, boolean confirm) {
        click(R.id.zidingyi_add_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.inputText)).setText(entry);
        dialog.findViewById(confirm ? R.id.btnConfirm : R.id.btnCancel).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * Dispatches through the activity so activity-level handling sees the event before the view
     * does; the point is 5 px inside the view's top-left in window coordinates, and idling then
     * runs any callbacks due within thenSeconds.
     */
    private void touch(View target, int action, long thenSeconds) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 5, at[1] + 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(thenSeconds));
    }

    private void tap(View target) {
        touch(target, MotionEvent.ACTION_DOWN, 0);
        touch(target, MotionEvent.ACTION_UP, 0);
    }

    /**
     * The file name and the select_info key must match the ones MainActivity uses, or these
     * assertions read a different store.
     */
    private SharedPreferences prefs() {
        return activity.getSharedPreferences("login_sp_info", 0);
    }

    /**
     * Fires an options-menu item by id, then drains the looper so work it posts is done before the
     * assertions run.
     */
    private void pick(int itemId) {
        activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // The action bar's menu view: its children are the overflow button and the items shown as actions.
    private ActionMenuView actionBarMenu(View view) {
        if (view instanceof ActionMenuView) {
            return (ActionMenuView) view;
        }
        ActionMenuView found = null;
        // Depth-first; the loop stops at the first match and never runs for a non-ViewGroup, so
        // the method returns null when no ActionMenuView exists.
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = actionBarMenu(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    /**
     * Once a platform is chosen, the bar holds exactly one action view, titled 广告, with no
     * overflow button, and bg_img is disabled.
     */
    private void assertOnlyAdShowsAsAction() {
        ActionMenuView bar = actionBarMenu(activity.getWindow().getDecorView());
        assertEquals(1, bar.getChildCount());
        assertEquals("广告", ((TextView) bar.getChildAt(0)).getText().toString());
        assertFalse(activity.findViewById(R.id.bg_img).isEnabled());
    }

    @Test
    public void startShowsGeneratorScreen() {
        for (int id : FIELDS) {
            assertEquals("<=50", ((EditText) activity.findViewById(id)).getHint().toString());
        }
        for (int id : SETS) {
            assertToggle(id, true);
        }
        assertToggle(R.id.zidingyi_btn, false);
        assertEquals(View.GONE, activity.findViewById(R.id.zidingyi_RL).getVisibility());
        assertTrue(activity.getActionBar().isShowing());
    }

    @Test
    public void generatesCountItemsWithLengthsInTheRangeGivenInEitherOrder() {
        // The lengths are given as 8 then 3 to show the range works in either order, so each of
        // the 5 items has 3 to 8 characters.
        String[] items = generate("8", "3", "5");
        assertEquals(5, items.length);
        for (String item : items) {
            assertTrue(item, item.matches("[0-9a-zA-Z~!@#$%^&*()_+]{3,8}"));
        }
    }

    @Test
    public void missingRangeCountOrSetToastsAndChangesNothing() {
        type(R.id.long_et1, "4");
        click(R.id.shengcheng_btn);
        assertEquals("请输入长度范围!", ShadowToast.getTextOfLatestToast());
        type(R.id.long_et2, "4");
        click(R.id.shengcheng_btn);
        assertEquals("请输入生成数量！", ShadowToast.getTextOfLatestToast());
        type(R.id.num_et, "2");
        for (int id : SETS) {
            click(id);
        }
        click(R.id.shengcheng_btn);
        assertEquals("请至少选择一个字符区间！", ShadowToast.getTextOfLatestToast());
        // Clicking zidingyi_btn only opens the custom panel and doesn't select it, so the fourth
        // generate still finds no set and toasts again.
        click(R.id.zidingyi_btn);
        click(R.id.shengcheng_btn);
        // One toast per click: range, count, set, set.
        assertEquals(4, ShadowToast.shownToastCount());
        assertEquals("", text(R.id.result_tv));
    }

    @Test
    public void toggledOffSetsAreLeftOutOfGeneration() {
        click(R.id.xiaoxie_btn);
        click(R.id.daxie_btn);
        click(R.id.fuhao_btn);
        assertToggle(R.id.xiaoxie_btn, false);
        for (String item : generate("6", "6", "3")) {
            assertTrue(item, item.matches("[0-9]{6}"));
        }
        click(R.id.xiaoxie_btn);
        assertToggle(R.id.xiaoxie_btn, true);
    }

    @Test
    public void savedCustomEntriesArePicksInGeneration() {
        click(R.id.zidingyi_btn);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.zidingyi_RL).getVisibility());
        // The cancelled "cd" is never added, so the list shows only "ab".
        addEntry("ab", true);
        addEntry("cd", false);
        assertEquals("ab\n", text(R.id.zidingyi_result_tv));
        click(R.id.zidingyi_save_btn);
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.zidingyi_RL).getVisibility());
        assertToggle(R.id.zidingyi_btn, true);
        click(R.id.xiaoxie_btn);
        click(R.id.daxie_btn);
        click(R.id.fuhao_btn);
        // With only digits and "ab" enabled, each item is 50 picks, each a digit or the whole
        // entry "ab", so it can be up to 100 chars long.
        for (String item : generate("50", "50", "50")) {
            assertTrue(item, item.matches("([0-9]|ab){50}"));
        }
        // With 50 items of 50 picks, an output with no "ab" at all is practically impossible.
        assertTrue(text(R.id.result_tv).contains("ab"));
        click(R.id.number_btn);
        // With digits also off, "ab" is the only pick left, so every item is "ab" 50 times.
        click(R.id.shengcheng_btn);
        for (String item : text(R.id.result_tv).split("\n\n")) {
            assertEquals("ab".repeat(50), item);
        }
    }

    @Test
    public void saveWithNoEntriesOrCloseTurnsCustomOff() {
        click(R.id.zidingyi_btn);
        click(R.id.zidingyi_save_btn);
        // Saving with no entries shows no toast and leaves the custom toggle off.
        assertNull(ShadowToast.getLatestToast());
        assertToggle(R.id.zidingyi_btn, false);
        click(R.id.zidingyi_btn);
        addEntry("ab", true);
        // Closing discards the added entry and clears the list as well as hiding the panel.
        click(R.id.zidingyi_close_btn);
        assertEquals(View.GONE, activity.findViewById(R.id.zidingyi_RL).getVisibility());
        assertEquals("", text(R.id.zidingyi_result_tv));
        assertToggle(R.id.zidingyi_btn, false);
    }

    @Test
    public void fieldsTakeNumbersUpTo50Only() {
        for (int id : FIELDS) {
            type(id, "510");
            assertEquals("50", text(id));
        }
    }

    @Test
    public void touchOutsideTheFocusedFieldHidesTheKeyboardAndReachesItsTarget() {
        EditText field = activity.findViewById(R.id.long_et1);
        // Robolectric's activity reports as focused the view that it is told.
        shadowOf(activity).setCurrentFocus(field);
        InputMethodManager imm = activity.getSystemService(InputMethodManager.class);
        imm.showSoftInput(field, 0);
        // A tap inside the focused field leaves the keyboard up.
        tap(field);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // A tap outside hides the keyboard and still reaches number_btn, which toggles off.
        tap(activity.findViewById(R.id.number_btn));
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertToggle(R.id.number_btn, false);
    }

    @Test
    public void holdingTheBackground20sOffersThePlatformsInTheOverflow() {
        View bg = activity.findViewById(R.id.bg_img);
        // The UP comes at 19 s, before the 20 s hold is done, so nothing appears even after 20
        // more seconds.
        touch(bg, MotionEvent.ACTION_DOWN, 19);
        touch(bg, MotionEvent.ACTION_UP, 20);
        ActionMenuView bar = actionBarMenu(activity.getWindow().getDecorView());
        assertEquals(0, bar.getMenu().size());
        assertTrue(bg.isEnabled());
        // A fresh DOWN held a full 20 s triggers it: bg_img is disabled, the overflow button comes
        // first, items 1 and 2 are offered and item 3 (广告) is hidden.
        touch(bg, MotionEvent.ACTION_DOWN, 20);
        assertFalse(bg.isEnabled());
        assertTrue(bar.getChildAt(0) instanceof ImageButton);
        assertTrue(bar.getMenu().findItem(1).isVisible());
        assertTrue(bar.getMenu().findItem(2).isVisible());
        assertFalse(bar.getMenu().findItem(3).isVisible());
    }

    @Test
    public void choosingAPlatformStoresItAndAdOpensItsScreen() {
        Class<?>[] screens = {ADUserVC.class, TXADUserVC.class};
        for (int choice = 1; choice <= 2; choice++) {
            // Prefs are cleared and the activity rebuilt each round so that neither round sees the
            // other's stored choice.
            prefs().edit().clear().commit();
            activity = Robolectric.setupActivity(MainActivity.class);
            touch(activity.findViewById(R.id.bg_img), MotionEvent.ACTION_DOWN, 20);
            pick(choice);
            assertEquals(String.valueOf(choice), prefs().getString("select_info", ""));
            assertOnlyAdShowsAsAction();
            pick(3);
            // Choice 1 opens ADUserVC and choice 2 opens TXADUserVC.
            assertEquals(screens[choice - 1].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void startWithAStoredChoiceShowsAdWhoseScreenPlaysAds() {
        // A choice stored before start skips the hold; 广告 shows at once.
        prefs().edit().putString("select_info", "2").commit();
        activity = Robolectric.setupActivity(MainActivity.class);
        assertOnlyAdShowsAsAction();
        pick(3);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TXADUserVC.class.getName(), intent.getComponent().getClassName());
        ADUserVC ad = Robolectric.buildActivity(TXADUserVC.class, intent).setup().get();
        ad.findViewById(R.id.play_btn).performClick();
        ad.findViewById(R.id.play_btn).performClick();
        // One child after two plays because each show empties the container before adding its
        // view.
        assertEquals(1, ((ViewGroup) ad.findViewById(R.id.fl_content)).getChildCount());
        assertEquals("广告次数：2", ((TextView) ad.findViewById(R.id.adcount_tv)).getText().toString());
        // The stub service always reports eCPM 0.
        assertEquals("eCPM：0", ((TextView) ad.findViewById(R.id.ecpm_tv)).getText().toString());
    }

    @Test
    public void privacyButtonOpensThePrivacyText() {
        click(R.id.yinsi_btn);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), intent.getComponent().getClassName());
        PrivacyActivity privacy = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        // The content frame's first child is the layout root, and its first child holds the
        // privacy text.
        ViewGroup page = (ViewGroup) ((ViewGroup) privacy.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(((TextView) page.getChildAt(0)).getText().toString().contains("密码"));
    }
}
