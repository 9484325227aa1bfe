/*
 * Shows one chapter's page from the app's bundled assets in a WebView. The chapter index arrives
 * in the fragment arguments under "chapter_position" and is read in onCreate. onCreateView then
 * uses it to pick a name from the file_names string array; with no index the WebView is left
 * empty.
 */
package com.galmerel.hindi_learning_in_bengali;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class ChapterDetailsFragment extends Fragment {

    Bundle bundle;
    /**
     * -1 marks that no chapter was passed, so onCreateView skips loading when the arguments are
     * absent.
     */
    int chapterPosition = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bundle = getArguments();
        if(bundle != null){
            chapterPosition = bundle.getInt("chapter_position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chapter_details, container, false);
        WebView webView = (WebView)view.findViewById(R.id.wvChapterDetails);
        webView.getSettings().setJavaScriptEnabled(true);
        if(chapterPosition >= 0){
            webView.loadUrl("file:///android_asset/"+getFileName());
        }
        // A plain WebViewClient makes links load inside this WebView instead of being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        return view;
    }

    private String getFileName(){
        // The position indexes this array directly, so file_names must list files in the same
        // order as chapter_names, which produced the position.
        String[] chapterDetailFiles = getActivity().getResources().getStringArray(R.array.file_names);
        //if any file names exist then return the chapter's file name else return ""
        if(chapterDetailFiles.length > 0)
            return chapterDetailFiles[chapterPosition];
        else
            return "";
    }
}
