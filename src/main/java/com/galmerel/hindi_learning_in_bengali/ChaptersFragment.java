/*
 * Lists chapter names and opens the chosen chapter. The list is built in onActivityCreated from
 * the chapter_names array. A tap first asks the host ContainerActivity to show an interstitial ad.
 * It then replaces the shared container frame with a ChapterDetailsFragment that carries the
 * tapped position, and pushes that change on the back stack so Back returns here. onCreate has to
 * run before onCreateView, because the host reference it stores is used there.
 */
package com.galmerel.hindi_learning_in_bengali;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class ChaptersFragment extends Fragment {

    Fragment fragmentChapterDetails;
    FragmentTransaction fragmentTransaction;
    ContainerActivity containerActivity = (ContainerActivity) getActivity();

    View view;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Activity activity = getActivity();
        // The host is kept here because both onCreateView and the click handler call its ad
        // method.
        if(activity instanceof ContainerActivity){
            containerActivity = (ContainerActivity) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chapters, container, false);
        // Each time the list view is built, a loaded interstitial is shown; if none is loaded,
        // another is requested.
        containerActivity.showIniterstitial();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        String[] chapters = getActivity().getResources().getStringArray(R.array.chapter_names);
        // The ListView is found through the activity's view tree, which by onActivityCreated
        // includes this fragment's inflated layout.
        ListView lvChapters = (ListView)getActivity().findViewById(R.id.lvChapters);
        // Each row inflates chapter_item and writes the name into its tvChapterName view, so a
        // row's position equals its index in chapter_names.
        ArrayAdapter<String> adapterChapters = new ArrayAdapter<String>(getActivity(), R.layout.chapter_item, R.id.tvChapterName, chapters);
        lvChapters.setAdapter(adapterChapters);
        lvChapters.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                containerActivity.showIniterstitial();

                Bundle bundle = new Bundle();
                // The key must match the one ChapterDetailsFragment reads; position 0 is the first
                // entry of chapter_names and therefore of file_names.
                bundle.putInt("chapter_position", position);

                fragmentChapterDetails = new ChapterDetailsFragment();
                fragmentChapterDetails.setArguments(bundle);
                fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.frameFragContainer, fragmentChapterDetails);
                // The entry name lets ContainerActivity's back button tell a details screen apart
                // from the chapter list at the top of the stack.
                fragmentTransaction.addToBackStack("ChapterDetailsFragment");
                fragmentTransaction.commit();
            }
        });


    }
}
