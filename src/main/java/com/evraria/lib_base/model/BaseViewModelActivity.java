package com.evraria.lib_base.model;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;

/**
 * Activity with a view binding (set as its content) and a view model, both made by the subclass;
 * initView runs once both exist.
 */
public abstract class BaseViewModelActivity<VB extends ViewBinding, VM extends BaseViewModel>
        extends AppCompatActivity {
    protected VB binding;
    protected VM model;

    protected abstract VB createViewBinding();

    protected abstract VM createViewModel();

    protected abstract void initView();

    /** Whether leaving this screen shows an ad; no ad SDK is built in, so nothing reads it yet. */
    protected boolean initExitLoadAd() {
        return true;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createViewBinding();
        setContentView(binding.getRoot());
        model = createViewModel();
        initView();
    }

    public VB getBinding() {
        return binding;
    }

    /** String extra of the starting intent, or null. */
    @Nullable
    public String getString(String key) {
        return getIntent().getStringExtra(key);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return getIntent().getIntExtra(key, defaultValue);
    }

    public void toastShort(String message) {
        ToastUtils.showShort(message);
    }
}
