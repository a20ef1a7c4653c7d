/*
 * Wires the album pick screen. The fragment is built from the intent's album and then given a
 * presenter that reports back to it. The toolbar's select-all and submit items are forwarded to
 * that fragment.
 */
package com.braritro.market.view.album;

import android.app.Fragment;
import android.view.Menu;
import android.view.MenuItem;

import com.braritro.market.R;
import com.braritro.market.model.Album;
import com.braritro.market.view.base.ToolbarActivity;

/**
 * Hosts an AlbumPickFragment for the album in the "album" extra, with a menu to pick all apps and
 * to submit the picked ones.
 */
public class AlbumPickActivity extends ToolbarActivity {

    @Override
    public Fragment onCreateFragment() {
        return AlbumPickFragment.newInstance((Album) getIntent().getParcelableExtra("album"));
    }

    @Override
    protected void onInitFragment(Fragment fragment) {
        AlbumPickFragment pickFragment = (AlbumPickFragment) fragment;
        // The presenter is attached only after the fragment exists, since it takes the fragment as
        // its view.
        pickFragment.setPresenter(new AlbumPickPresenter(pickFragment));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.album_pick, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The fragment is looked up again by the toolbar container's id on each selection rather
        // than kept in a field.
        AlbumPickFragment fragment = (AlbumPickFragment) getFragmentManager().findFragmentById(R.id.toolbar_content_fragment);
        switch (item.getItemId()) {
            case R.id.action_select_all:
                // The item's checked state is flipped first, so the fragment gets the new state;
                // an unchecked item becomes checked and picks every app.
                item.setChecked(!item.isChecked());
                fragment.selectAll(item.isChecked());
                return true;
            case R.id.action_submit:
                fragment.submitAlbum();
                return true;
        }
        // Any other item falls through to the base activity's handling.
        return super.onOptionsItemSelected(item);
    }
}
