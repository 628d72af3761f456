/*
 * Builds random strings from character sets the user switches on, plus any custom entries they
 * add, and shows the result in a scrolling text view. onCreate binds the views, sets the four
 * built-in toggles on and the custom toggle off, and arms a 20000 ms long press on the background
 * that adds items to the options menu. clickBtn routes each click by view id, and zidingyiArr is
 * the state shared by the add dialog, the custom toggle, the close and save buttons and
 * generation. onCreateOptionsMenu stores the menu in aMenu, which the long-press listener and
 * onOptionsItemSelected both use, and rebuilds its items from the "select_info" preference that
 * onOptionsItemSelected writes.
 */
package com.evnonix.app;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.security.SecureRandom;

public class MainActivity extends AppCompatActivity {
    private ImageView bgImageV;
    /**
     * longET1 and longET2 are the two length bounds, accepted in either order, and numET is how
     * many strings to make; generation parses all three with Integer.parseInt.
     */
    private EditText longET1,longET2,numET;
    /**
     * Each toggle keeps its on/off state in View.isSelected, and its background only mirrors that
     * state; generation reads isSelected alone.
     */
    private Button numberBtn,xiaoxieBtn,daxieBtn,fuhaoBtn,zidingyiBtn;
    private TextView resultTV;

    private RelativeLayout zidingyiRL;
    private TextView zidingyi_resultTV;

    /**
     * Custom entries; each entry is one pick from the pool, so a multi-character entry adds its
     * whole text at one position. Every change replaces the array with a new one.
     */
    String[] zidingyiArr = {};

    /**
     * Assigned in onCreateOptionsMenu and null before that, yet dereferenced by the long-press
     * listener and onOptionsItemSelected.
     */
    private Menu aMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);

        bgImageV = findViewById(R.id.bg_img);

        longET1 = findViewById(R.id.long_et1);
        longET1.setHint("<=50");
        longET1.setFilters(new InputFilter[]{new IPSectionFilter()});
        longET2 = findViewById(R.id.long_et2);
        longET2.setHint("<=50");
        longET2.setFilters(new InputFilter[]{new IPSectionFilter()});
        numET = findViewById(R.id.num_et);
        numET.setHint("<=50");
        numET.setFilters(new InputFilter[]{new IPSectionFilter()});

        // Initial state: numbers, lowercase, uppercase and symbols on, custom off.
        numberBtn = findViewById(R.id.number_btn);
        numberBtn.setBackgroundResource(R.drawable.swi_on);
        numberBtn.setSelected(true);
        xiaoxieBtn = findViewById(R.id.xiaoxie_btn);
        xiaoxieBtn.setBackgroundResource(R.drawable.swi_on);
        xiaoxieBtn.setSelected(true);
        daxieBtn = findViewById(R.id.daxie_btn);
        daxieBtn.setBackgroundResource(R.drawable.swi_on);
        daxieBtn.setSelected(true);
        fuhaoBtn = findViewById(R.id.fuhao_btn);
        fuhaoBtn.setBackgroundResource(R.drawable.swi_on);
        fuhaoBtn.setSelected(true);
        zidingyiBtn = findViewById(R.id.zidingyi_btn);
        zidingyiBtn.setBackgroundResource(R.drawable.swi_off);
        zidingyiBtn.setSelected(false);

        resultTV = findViewById(R.id.result_tv);
        resultTV.setMovementMethod(new ScrollingMovementMethod());

        zidingyiRL = findViewById(R.id.zidingyi_RL);

        zidingyi_resultTV = findViewById(R.id.zidingyi_result_tv);
        zidingyi_resultTV.setMovementMethod(new ScrollingMovementMethod());

        // 长按背景20秒后显示广告平台菜单
        Handler handler = new Handler();
        // After the 20000 ms press, items 1 and 2 become visible and item 3 stays hidden until one
        // of them is chosen; the background is then disabled, the same state onCreateOptionsMenu
        // sets when a choice is already stored.
        LongClickUtils.setLongClick(handler, bgImageV, 20000L, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                aMenu.add(1, 1, 1, "CSJ");
                aMenu.add(1, 2, 1, "TX");
                aMenu.add(1, 3, 1, "广告");

                aMenu.findItem(1).setVisible(true);
                aMenu.findItem(2).setVisible(true);
                aMenu.findItem(3).setVisible(false);
                bgImageV.setEnabled(false);

                return true;
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a touch-down is checked, and the event is always passed on to super so views still
        // receive it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideKeyboard(v);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Handles the toggles, generation, and the custom panel's open, close, save and add actions,
     * telling them apart by view id.
     */
    public void clickBtn(View view) {
        int id = view.getId();
        if (id == R.id.number_btn) {
            // Flip the state first, then pick the background from the new state.
            view.setSelected(!view.isSelected());
            if (view.isSelected()){
                view.setBackgroundResource(R.drawable.swi_on);
            }else {
                view.setBackgroundResource(R.drawable.swi_off);
            }

        }else if (id == R.id.xiaoxie_btn) {
            view.setSelected(!view.isSelected());
            if (view.isSelected()){
                view.setBackgroundResource(R.drawable.swi_on);
            }else {
                view.setBackgroundResource(R.drawable.swi_off);
            }

        }else if (id == R.id.daxie_btn) {
            view.setSelected(!view.isSelected());
            if (view.isSelected()){
                view.setBackgroundResource(R.drawable.swi_on);
            }else {
                view.setBackgroundResource(R.drawable.swi_off);
            }

        }else if (id == R.id.fuhao_btn) {
            view.setSelected(!view.isSelected());
            if (view.isSelected()){
                view.setBackgroundResource(R.drawable.swi_on);
            }else {
                view.setBackgroundResource(R.drawable.swi_off);
            }

        } else if (id == R.id.zidingyi_btn) {
            // Flipping custom either way empties the entries and their list. Turning it on shows
            // the panel; turning it off leaves the panel as it is, since only close and save hide
            // it.
            view.setSelected(!view.isSelected());
            // 清空
            zidingyiArr = new String[]{};
            zidingyi_resultTV.setText("");

            if (view.isSelected()){
                view.setBackgroundResource(R.drawable.swi_on);

                zidingyiRL.setVisibility(View.VISIBLE);
            }else {
                view.setBackgroundResource(R.drawable.swi_off);
            }

        }else if (id == R.id.shengcheng_btn){
            // Checks run in order: both bounds, then the count, then at least one usable set, and
            // each stops at its first toast.
            if (longET1.getText().toString().isEmpty() || longET2.getText().toString().isEmpty()){
                Toast.makeText(this,"请输入长度范围!",Toast.LENGTH_SHORT).show();
                return;
            }
            if (numET.getText().toString().isEmpty()){
                Toast.makeText(this,"请输入生成数量！",Toast.LENGTH_SHORT).show();
                return;
            }
            // The custom toggle counts only once entries have been added.
            if (!numberBtn.isSelected() && !xiaoxieBtn.isSelected() && !daxieBtn.isSelected() && !fuhaoBtn.isSelected() && !(zidingyiBtn.isSelected() && zidingyiArr.length > 0)){
                Toast.makeText(this,"请至少选择一个字符区间！",Toast.LENGTH_SHORT).show();
                return;
            }
            // Builds the built-in pool as space-separated single characters in a fixed order.
            StringBuilder sb = new StringBuilder();
            if (numberBtn.isSelected()){
                sb.append("0 1 2 3 4 5 6 7 8 9 ");
            }
            if (xiaoxieBtn.isSelected()){
                sb.append("a b c d e f g h i j k l m n o p q r s t u v w x y z ");
            }
            if (daxieBtn.isSelected()){
                sb.append("A B C D E F G H I J K L M N O P Q R S T U V W X Y Z ");
            }
            if (fuhaoBtn.isSelected()){
                sb.append("~ ! @ # $ % ^ & * ( ) _ + ");
            }

            String selectStr = sb.toString();
            // Splitting on spaces yields single-character tokens. The trailing space adds no empty
            // token. With none of the four sets on, the string is empty and the array stays empty,
            // as split would give one empty string.
            String[] mixArr = selectStr.isEmpty() ? new String[]{} : selectStr.split(" ");
            // Custom entries go after the built-in tokens, and duplicates are kept, so a value
            // present in both is drawn twice as often. Example: numbers only (10 tokens) plus 2
            // entries gives a pool of 12, and each entry has a 1 in 12 chance per position.
            if (zidingyiBtn.isSelected()){
                // 合并数组
                String[] mergedArray = new String[mixArr.length + zidingyiArr.length];
                System.arraycopy(mixArr, 0, mergedArray, 0, mixArr.length);
                System.arraycopy(zidingyiArr, 0, mergedArray, mixArr.length, zidingyiArr.length);

                mixArr = mergedArray;
            }

            // The builder is reused for the output text.
            sb = new StringBuilder();
            SecureRandom random = new SecureRandom();
            // The count is parsed again on every pass; a count of 0 leaves the result empty.
            for (int i = 0; i < Integer.parseInt(numET.getText().toString()); i++) {
                // Random 计算出长度
                int min = Integer.parseInt((Integer.parseInt(longET1.getText().toString()) <= Integer.parseInt(longET2.getText().toString()) ? longET1 : longET2).getText().toString());
                int max = Integer.parseInt((Integer.parseInt(longET1.getText().toString()) > Integer.parseInt(longET2.getText().toString()) ? longET1 : longET2).getText().toString());
                int number = random.nextInt(max - min + 1) + min;

                StringBuilder itemSB = new StringBuilder();
                for (int j = 0; j < number; j++) {
                    // Random 随机取一个下标
                    int x = random.nextInt(mixArr.length);
                    // 生成一个item
                    itemSB.append(mixArr[x]);
                }

                // A blank line separates consecutive results.
                sb.append(itemSB.toString()).append("\n\n");
            }

            resultTV.setText(sb.toString());

        } else if (id == R.id.zidingyi_close_btn) {
            // Closing discards the entries and turns the custom toggle off.
            zidingyiRL.setVisibility(View.GONE);
            zidingyiBtn.setSelected(false);
            zidingyiBtn.setBackgroundResource(R.drawable.swi_off);

            zidingyiArr = new String[]{};
            zidingyi_resultTV.setText("");

        } else if (id == R.id.zidingyi_save_btn) {
            // Saving keeps the entries. With none, the toggle goes back off, matching the
            // generation check that ignores custom without entries.
            zidingyiRL.setVisibility(View.GONE);

            if (zidingyiArr.length == 0) {
                zidingyiBtn.setSelected(false);
                zidingyiBtn.setBackgroundResource(R.drawable.swi_off);
            } else {
                Toast.makeText(this, "保存成功！", Toast.LENGTH_SHORT).show();
            }

        } else if (id == R.id.zidingyi_add_btn) {
            // A new dialog is built on each tap, and its buttons capture this instance.
            Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.dialog_input); // 使用自定义的布局文件
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);

            Button btnConfirm = dialog.findViewById(R.id.btnConfirm);
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text is taken exactly as typed, empty included. It is appended by
                    // copying into an array one slot larger.
                    EditText inputText = dialog.findViewById(R.id.inputText);
                    String zidingyi = inputText.getText().toString();

                    // 扩容数组，添加新元素
                    int newSize = zidingyiArr.length + 1;
                    String[] newArray = new String[newSize];
                    System.arraycopy(zidingyiArr, 0, newArray, 0, zidingyiArr.length);
                    newArray[newSize - 1] = zidingyi;

                    zidingyiArr = newArray;

                    // Redraws the whole list, one entry per line, after every add.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < zidingyiArr.length; i++) {
                        sb.append(zidingyiArr[i] + "\n");
                    }

                    zidingyi_resultTV.setText(sb.toString());

                    dialog.dismiss(); // 关闭对话框
                }
            });

            Button btnCancel = dialog.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss(); // 关闭对话框
                }
            });

            dialog.show();

        }
    }

    public void clickYinsiBtn(View view) {
        startActivity(new Intent(this, PrivacyActivity.class));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Kept so the long press and item handling can change this menu later.
        aMenu = menu;
        SharedPreferences spfs = getSharedPreferences("login_sp_info", Context.MODE_PRIVATE);
        String selectInfo = spfs.getString("select_info","");
        // With no stored choice, the menu stays empty, so nothing shows until the long press adds
        // items. It still returns true: on false the framework drops this menu, and the items the
        // long press adds to it would never show.
        if (selectInfo.isEmpty()) {
            return true;
        }else {
            // A stored choice means the long press is not needed, so the background is disabled.
            // All three items are added; for "1" or "2" only item 3 shows, pinned to the action
            // bar, and any other value shows items 1 and 2.
            bgImageV.setEnabled(false);
            aMenu.add(1, 1, 1, "CSJ");
            aMenu.add(1, 2, 1, "TX");
            aMenu.add(1, 3, 1, "广告");
            if (selectInfo.equals("1")){
                aMenu.findItem(1).setVisible(false);
                aMenu.findItem(2).setVisible(false);
                aMenu.findItem(3).setVisible(true).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }else if (selectInfo.equals("2")){
                aMenu.findItem(1).setVisible(false);
                aMenu.findItem(2).setVisible(false);
                aMenu.findItem(3).setVisible(true).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
            }else {
                aMenu.findItem(1).setVisible(true);
                aMenu.findItem(2).setVisible(true);
                aMenu.findItem(3).setVisible(false);
            }
            return true;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SharedPreferences spfs = getSharedPreferences("login_sp_info", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = spfs.edit();
        // Read before any write, so item 3 acts on the choice stored earlier.
        String selectInfo = spfs.getString("select_info","");
        switch (item.getItemId()) {
            case 1:
                // Choosing 1 or 2 stores it with apply and switches the menu to show only item 3.
                editor.putString("select_info", "1");
                editor.apply();
                aMenu.findItem(1).setVisible(false);
                aMenu.findItem(2).setVisible(false);
                aMenu.findItem(3).setVisible(true).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 2:
                editor.putString("select_info", "2");
                editor.apply();
                aMenu.findItem(1).setVisible(false);
                aMenu.findItem(2).setVisible(false);
                aMenu.findItem(3).setVisible(true).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
                break;
            case 3:
                // Item 3 opens the activity that matches the stored value; any other value opens
                // nothing.
                if (selectInfo.equals("1")){
                    startActivity(new Intent(this, ADUserVC.class));
                }else if (selectInfo.equals("2")) {
                    startActivity(new Intent(this, TXADUserVC.class));
                }
                break;
        }
        // Every selection still goes to super, and its result is returned.
        return super.onOptionsItemSelected(item);
    }
}
