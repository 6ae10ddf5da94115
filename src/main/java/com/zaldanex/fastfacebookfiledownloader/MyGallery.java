/*
 * Finds the videos whose stored file path contains the FFFDownload folder on external storage and
 * lists them vertically. Tapping a row plays it in a fragment, and a contextual action mode
 * handles selecting, deleting and sharing. loadVideos runs once in onCreate, and the adapter holds
 * the resulting list. Row taps arrive through GallerySelectionCallback: with nothing selected they
 * open the player, otherwise they go to toggleSelection, which starts the action mode the first
 * time it is needed. ActionModeCallback handles the contextual menu and resets the adapter's
 * selection state whenever the mode ends.
 */
package com.zaldanex.fastfacebookfiledownloader;

import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import app.ui.DeleteSelectedListener;
import app.ui.DismissDialogListener;
import app.ui.FileItem;
import app.ui.GalleryAdListener;
import app.ui.PrivateVideoFragment;
import app.ui.VideoListAdapter;
import e.d.b.b.e2.j;
import e.d.b.c.a.f_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MyGallery extends AppCompatActivity {

   public static int adLoaded;
   public ActionModeCallback actionModeCallback;
   /**
    * Null while no contextual mode is active; toggleSelection starts one when it is needed, and
    * onDestroyActionMode sets it back to null.
    */
   public ActionMode actionMode;

   public VideoListAdapter adapter;
   public ArrayList<FileItem> items;
   public AdView adView,adViewRectangle;

    public RecyclerView recyclerView;
    public static final int DEFAULT_POSITION = 0;

    /**
     * Flips one row's selection and keeps the action mode in step. With rows 1 and 3 selected,
     * toggling 3 leaves a count of 1, so the title becomes "1". Toggling 1 then leaves 0 and the
     * mode is finished, which clears the adapter state through onDestroyActionMode.
     */
    public static void toggleSelection(MyGallery x, int position) {
        if (x.actionMode == null) {
            x.actionMode = x.startSupportActionMode(x.actionModeCallback);
        }

        VideoListAdapter adapter = x.adapter;
        adapter.selectedPosition = position;
        // A missing key reads as false, so unselecting deletes the key instead of storing false.
        if (adapter.selectedItems.get(position, false)) {
            adapter.selectedItems.delete(position);
        } else {
            adapter.selectedItems.put(position, true);
        }
        adapter.notifyItemChanged(position);
        int count = x.adapter.getSelectedCount();

        if (count == 0) {
            x.actionMode.finish();
        } else {
            x.actionMode.setTitle(String.valueOf(count));
            x.actionMode.invalidate();
        }
    }

    /**
     * The query sorts by title ascending and the list is then copied in reverse, so titles A, B, C
     * come back as C, B, A. An empty result throws on the first getString and is caught, so an
     * empty list comes back. If a later row fails, the rows read so far are returned in title
     * order, without the reversal.
     */
    public ArrayList<FileItem> loadVideos(){
        String string = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dir = string + "/FFFDownload/";
        ArrayList<FileItem> fileItems = new ArrayList<>();
        Uri uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        String[] projection = {
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DISPLAY_NAME,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.SIZE
        };
        // The LIKE pattern wraps the folder path in % on both sides, so any path containing it
        // matches, subfolders included; it is passed as a bound argument, not spliced into the
        // SQL.
        String selection = MediaStore.Video.Media.DATA + " like ? ";
        String[] selectionArgs = new String[] { "%" + dir + "%" };
        String sortOrder = MediaStore.Video.Media.TITLE;
        FileItem fileItem;
        Cursor cursor =getContentResolver().query(
                uri,
                projection,
                selection,
                selectionArgs,
                sortOrder
        );
        try {
            cursor.moveToFirst();

            do {
                fileItem = new FileItem();
                int dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME);
                fileItem.title = cursor.getString(dataColumn);
                int pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
                fileItem.path = cursor.getString(pathColumn);
                // This uri is a parse of the raw file path, not a content URI; the share action
                // later rebuilds a File from its string form.
                fileItem.uri = Uri.parse(fileItem.path);
                fileItems.add(fileItem);
              }while (cursor.moveToNext());

              //reverse the order of the list
                ArrayList<FileItem> temp = new ArrayList<>();
                // This is the last index: for three rows it is 2, and the loop copies indices 2,
                // 1, 0.
                int size = fileItems.size()-1;
                for(int i = size; i>-1 ; i--) {
                  temp.add(fileItems.get(i));
                }
            fileItems=temp;
        }catch (Exception e){e.printStackTrace();}
        finally {
            // Closed on every path, the empty and failed ones too.
            if (cursor != null)
              cursor.close();
        }
        return fileItems;
    }
    /**
     * The list is loaded synchronously here, on the main thread, before the adapter is built; the
     * callbacks are created afterwards, and the banner request is issued at the end.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gallery);

        recyclerView = (RecyclerView)findViewById(R.id.recycler_viewId);
        recyclerView.setHasFixedSize(true);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter receives the loaded list; the items field filled at the end of onCreate is
        // that same list, so positions line up after a delete too.
        adapter = new VideoListAdapter(this, loadVideos());

        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Row taps reach the gallery through this field.
        adapter.listener = new GallerySelectionCallback();

        actionModeCallback = new ActionModeCallback();

        adView = (AdView)findViewById(R.id.adView);
        adViewRectangle = (AdView)findViewById(R.id.adViewRectangleId);
        j.k(this, GalleryAdListener.instance);
        f_2.a adBuilder  = new f_2.a();
        f_2 adRequest = new f_2(adBuilder);
        adView.a(adRequest);

        items = new ArrayList<>();
        items = adapter.items;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the gallery adds no options-menu items of
        // its own.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home){
            // The up button closes the gallery; the item is still passed on to the superclass
            // afterwards.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

   /**
    * Row clicks of the adapter; the item listeners reach the gallery through this$0.
    */
   public class GallerySelectionCallback implements VideoListAdapter.SelectionCallback {
       public final MyGallery this$0 = MyGallery.this;

       /**
        * If any row is already selected, a tap toggles this row instead of opening it.
        */
       @Override
       public void onItemClick(VideoListAdapter.VideoViewHolder holder, FileItem item, int position, ArrayList<FileItem> items) {
           if (adapter.getSelectedCount()>0){
               toggleSelection(MyGallery.this,position);
           }else {
               // show the chosen video in the player fragment
               FragmentManager fragmentManager = getSupportFragmentManager();
               FragmentTransaction transaction = fragmentManager.beginTransaction();
               String path = items.get(position).path;
               Fragment fragment = new PrivateVideoFragment();
               Bundle bundle = new Bundle();
               bundle.putString("path key", path);
               fragment.setArguments(bundle);
               transaction.replace(R.id.galleryExoViewId, fragment);
               // Because the transaction is on the back stack, Back removes the player fragment
               // and shows the list again.
               transaction.addToBackStack(null);
               transaction.commit();
           }
       }
   }

   /**
    * Drives the contextual bar started by toggleSelection and handles its delete, multiple and
    * shareImage items.
    */
   public class ActionModeCallback implements ActionMode.Callback {
       public final MyGallery this$0 = MyGallery.this;

       @Override
       public boolean onCreateActionMode(ActionMode mode, Menu menu) {
           // inflate contextual menu
           mode.getMenuInflater().inflate(R.menu.main_menu, menu);
           return true;
       }

       @Override
       public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
           // The menu is never altered after it is created, so false (no update) is returned, even
           // after invalidate().
           return false;
       }

       @Override
       public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
           // This only asks for confirmation; the removal happens in DeleteSelectedListener, which
           // is given this callback and the mode.
           if (item.getItemId() == R.id.delete) {
               AlertDialog.Builder builder = new AlertDialog.Builder(MyGallery.this);
               builder.setTitle("Delete");
               int selcount = adapter.getSelectedCount();
               String message;
               // Picks singular or plural wording: 1 gives "(1 Item)" and 3 gives "(3 Items)".
               if (selcount>1)
                   message = "Are you sure to delete ("+selcount+" Items) ?";
               else
                   message = "Are you sure to delete ("+selcount+" Item) ?";
               builder.setMessage(message);
               builder.setNegativeButton("Cancel", DismissDialogListener.instance);
               DeleteSelectedListener onOk = new DeleteSelectedListener(this,mode);
               builder.setPositiveButton("Delete", onOk);
               AlertDialog alertDialog = builder.create();
               alertDialog.show();
               return true;
           }
           else if (item.getItemId() == R.id.multiple)
           {
               // selectionEnabled works as the select-all toggle. When it is true, the next press
               // selects every row and shows the checked icon. When it is false, the press clears
               // the selection, which ends the mode because the count drops to 0.
               if (adapter.selectionEnabled){
                   Log.d("my", items.size() + " All");
                   // Positions 0 to size-1 are marked directly rather than through
                   // toggleSelection, so rows that are already selected stay selected instead of
                   // flipping.
                   for (int i = 0; i < items.size(); i++) {
                       adapter.selectedPosition = i;
                       adapter.selectedItems.put(i, true);
                       adapter.notifyItemChanged(i);
                   }
                   // With an empty list nothing is marked and the mode ends; otherwise the title
                   // shows the full count, such as "5 selected".
                   if (adapter.getSelectedCount() == 0) {
                       actionMode.finish();
                   } else {
                       actionMode.setTitle(items.size()+" selected");
                       actionMode.invalidate();
                   }
                   item.setIcon(R.drawable.ic_baseline_check_box_24);

                   adapter.selectionEnabled = false;
               }else {
                   adapter.selectedItems.clear();
                   adapter.notifyDataSetChanged();
                   if (adapter.getSelectedCount() == 0) {
                       actionMode.finish();
                   } else {
                       actionMode.setTitle(items.size()+" selected");
                       actionMode.invalidate();
                   }
                   item.setIcon(R.drawable.ic_baseline_check_box_outline_blank_24);

                   adapter.selectionEnabled = true;
               }
               return true;

           }
           else if(item.getItemId() == R.id.shareImage){
               // Collects the stored uri of each selected row; f ends up as the File of the last
               // selected position, and that is what the single-item branch shares.
               ArrayList<Uri> selectedImages = new ArrayList<>();
               File f = null;
               List<Integer> selectedPositions = adapter.getSelectedItems();
               for (int i = 0; i < selectedPositions.size(); i++) {
                   selectedImages.add(adapter.items.get(selectedPositions.get(i)).uri);
                   f = new File(adapter.items.get(selectedPositions.get(i)).path);
               }

               // A size minus 1 of at least 1 means two or more rows are selected. Those are sent
               // together with ACTION_SEND_MULTIPLE, while a single row uses ACTION_SEND.
               if (selectedImages.size()-1 >= 1) {
                   try {
                       ArrayList<Uri> uris = new ArrayList<Uri>();
                       //convert from paths to Android friendly Parcelable Uri's
                       for ( Uri uri: selectedImages
                            ) {
                           // Each stored uri is the raw path string, so String.valueOf gives the
                           // path back and a File can be built from it.
                           File fileIn = new File(String.valueOf(uri));
                           // The authority is the application package name plus ".provider".
                           // getUriForFile throws if no provider with that authority covers the
                           // file, and the catch turns that into a toast.
                           Uri u = FileProvider.getUriForFile(adapter.context,
                                   adapter.context.getApplicationContext().getPackageName()
                                           + ".provider", fileIn);
                           uris.add(u);
                       }
                       Log.d("my","Uris:"+ uris);

                       Intent sendIntent = new Intent();
                       sendIntent.setAction(android.content.Intent.ACTION_SEND_MULTIPLE);
                       sendIntent.setType("video/*");
                       sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                       // The grant flags let the receiving app open the content URIs through this
                       // provider.
                       sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                               Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                       adapter.context.startActivity(Intent.createChooser(sendIntent, "Sharing Videos"));

                   } catch (Exception e) {
                       Toast.makeText(adapter.context, "Could not share ", Toast.LENGTH_SHORT).show();
                   }
               } else {
                   try {
                       Uri apkURI = FileProvider.getUriForFile(
                               adapter.context,
                               adapter.context
                                       .getApplicationContext()
                                       .getPackageName() + ".provider", f);

                       Log.d("my","Uri:"+ apkURI);
                       Intent sendIntent = new Intent();
                       sendIntent.setAction(android.content.Intent.ACTION_SEND);
                       sendIntent.setType("video/*");
                       sendIntent.putExtra(Intent.EXTRA_STREAM, apkURI);
                       // The URI is also set as ClipData, which the grant flags apply to.
                       sendIntent.setClipData(ClipData.newRawUri("Video",apkURI));
                       sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                               Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                       adapter.context.startActivity(Intent.createChooser(sendIntent, "Sharing Video "));

                   } catch (Exception e) {
                       Toast.makeText(adapter.context, "Could not share", Toast.LENGTH_SHORT).show();
                   }
               }
               return true;
           }
           // Items other than the three handled above fall through as not handled.
           return false;
       }

       /**
        * Runs whenever the bar closes: through finish() in toggleSelection, through the select-all
        * toggle, or when the user dismisses it.
        */
       @Override
       public void onDestroyActionMode(ActionMode mode) {
           // clear the selection
           adapter.notifyDataSetChanged();
           adapter.selectedItems.clear();
           adapter.notifyDataSetChanged();
           // The next action mode's select-all selects again.
           adapter.selectionEnabled = true;
           // Cleared so the next toggleSelection starts a fresh mode instead of using one that has
           // already finished.
           actionMode = null;
       }
   }
}
