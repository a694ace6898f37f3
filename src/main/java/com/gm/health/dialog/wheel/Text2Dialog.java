/*
 * Two-wheel picker for choosing a pair of strings, each wheel with its own unit label. Callers
 * chain getInstance, initView with the two option lists, optional setUnit and setText, and
 * setSureClickListener. They then call show with the values to preselect and read the choices back
 * with getCurrentItem1 and getCurrentItem2.
 */
package com.gm.health.dialog.wheel;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;

import com.gm.health.R;
import com.gm.health.adapter.wheel.TextWheelAdapter;
import com.gm.health.databinding.DialogWheel2Binding;
import com.gm.health.dialog.BaseTipDialog;

import java.util.ArrayList;

public class Text2Dialog extends BaseTipDialog {
    private TextWheelAdapter adapter1,adapter2;
    /**
     * Inflated when the object is constructed, so the builder-style setters can reach views before
     * onCreate. onCreate only attaches this as the content view.
     */
    private DialogWheel2Binding binding = DialogWheel2Binding.inflate(LayoutInflater.from(getContext()));


    private Text2Dialog(@NonNull ComponentActivity activity){
        super(activity);
    }

    /**
     * Creates both adapters, so it must run before show or either getter. The title defaults to
     * the select-server string until setText replaces it.
     */
    public Text2Dialog initView(ArrayList<String> strings1,ArrayList<String> strings2){
        binding.btCancel.setOnClickListener(v -> dismiss());

        binding.tipsTitle.setText(R.string.select_server);
        adapter1  = new TextWheelAdapter(strings1);
        binding.wheelView1.setAdapter(adapter1);
        binding.wheelView1.setCyclic(false);


        adapter2  = new TextWheelAdapter(strings2);
        binding.wheelView2.setAdapter(adapter2);
        binding.wheelView2.setCyclic(false);

        return this;
    }

    /**
     * Labels shown beside the first and second wheel respectively.
     */
    public Text2Dialog setUnit(String unit1,String unit2){
        binding.tvName1.setText(unit1);
        binding.tvName2.setText(unit2);
        return this;
    }

    public Text2Dialog setText(int s){
        binding.tipsTitle.setText(s);
        return this;
    }

    public Text2Dialog setSureClickListener(View.OnClickListener onClickListener) {
        binding.btSure.setOnClickListener(onClickListener);
        return this;
    }
    public static Text2Dialog getInstance(@NonNull ComponentActivity activity){
        return new Text2Dialog(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(binding==null){
            binding = DialogWheel2Binding.inflate(LayoutInflater.from(getContext()));
        }
        setContentView(binding.getRoot());
    }


    /**
     * super.show() runs first so onCreate has attached the content before each wheel is scrolled
     * to the index its adapter reports for the given string.
     */
    public void show(String s1,String s2){
        super.show();
        binding.wheelView1.setCurrentItem(adapter1.indexOf(s1));
        binding.wheelView2.setCurrentItem(adapter2.indexOf(s2));
    }

    public String getCurrentItem1() {
        // Returns the first list's entry at the wheel's current position; getCurrentItem2 does the
        // same for the second list.
        return adapter1.getItem(binding.wheelView1.getCurrentItem());
    }

    public String getCurrentItem2() {
        return adapter2.getItem(binding.wheelView2.getCurrentItem());
    }
}
