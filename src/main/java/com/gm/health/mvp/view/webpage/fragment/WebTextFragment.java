/*
 * Renders an HTML string in a web view with JavaScript enabled and UTF-8 as the default encoding.
 * setText may be called before the binding exists; in that case the text is kept, and initView
 * loads it once the view is ready.
 */
package com.gm.health.mvp.view.webpage.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.gm.health.databinding.FragmentWebTextBinding;
import com.gm.health.mvp.base.BaseFragment;
import com.gm.prizemodel.http.HttpCode;
import com.gm.prizemodel.http.PrizePathsEnum;

public class WebTextFragment extends BaseFragment<FragmentWebTextBinding> {

    @Override
    public FragmentWebTextBinding initBinding(@NonNull LayoutInflater inflater, @Nullable ViewGroup container) {
        return FragmentWebTextBinding.inflate(inflater, container, false);
    }

    @Override
    public void initView() {
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.getSettings().setDefaultTextEncodingName("utf-8");
        if (text != null) setText(text);
    }

    /**
     * A text that came before the view existed, shown once it does.
     */
    private String text;

    public void setText(String text) {
        this.text = text;
        if (binding == null) return;
        // Loads the string as text/html in UTF-8 with no base URL, after webViewBreak has adjusted
        // the paragraphs.
        binding.webview.loadDataWithBaseURL(null, webViewBreak(text), "text/html", "utf-8", null);
    }

    /**
     * Failures are accepted but have no effect on this fragment.
     */
    public void onFail(PrizePathsEnum prizePathsEnum, HttpCode code) {

    }

    /**
     * Only the web view is blanked; the stored text stays, so a rebuilt view would load it again.
     */
    public void cleanText() {
        binding.webview.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
    }

    /**
     * Adds an inline word-break style to every <p> tag so that long words wrap anywhere. The text
     * must be longer than 7 characters and contain both tags. "<p></p>" stays as it is, while
     * "<p>abc</p>" becomes "<p style=\"word-break:break-all\">abc</p>".
     */
    private String webViewBreak(String text) {
        if (text.length() > "<p>".length() + "</p>".length() && text.contains("<p>") && text.contains("</p>"))
            return text.replaceAll("<p>", "<p style=\"word-break:break-all\">");
        return text;
    }

}
