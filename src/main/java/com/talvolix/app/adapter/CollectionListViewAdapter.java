/*
 * Shows each favorite entry's subject in a row, with a delete icon that appears only while
 * CollectionActivity.collectiondelTag is set. Tapping the icon opens a confirm dialog. On confirm
 * with a network connection, the row position goes into CollectionActivity.mDelPosition and
 * FavoriteDelDaoImpl posts the entry's pid to the adapter's url, receiving the handler so the
 * reply can be reported back. Without a network, only a toast appears. Each built row's delete
 * icon is also passed to an optional CallBackDelListener.
 */
package com.talvolix.app.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvolix.app.R;
import com.talvolix.app.activity.CollectionActivity;
import com.talvolix.app.daoimpl.FavoriteDelDaoImpl;
import com.talvolix.app.entity.FavoriteListObject;
import com.talvolix.app.util.TopUtilKt;

import java.util.ArrayList;

/**
 * 收藏列表的适配器
 */
public class CollectionListViewAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<FavoriteListObject> collectionList;

    private TextView subjectTv;
    private ImageView delIv;
    private ArrayList<String> pidlist = new ArrayList<String>();
    private String pid;
    private String url;
    private Handler handler;

    public CollectionListViewAdapter(Context context, ArrayList<FavoriteListObject> collectionList, String url, Handler handler) {
        this.context = context;
        this.collectionList = collectionList;
        this.url = url;
        this.handler = handler;
    }

    private CallBackDelListener delListener;
    public void setDelListener(CallBackDelListener dellistener){
        this.delListener = dellistener;
    }

    /**
     * Lets the owner act on each row's delete icon as rows are built, for example to change its
     * look.
     */
    public interface CallBackDelListener{
        void CallBackDel(ImageView delImageView);
    }

    @Override
    public int getCount() {
        return collectionList.size();
    }

    @Override
    public Object getItem(int position) {
        return collectionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, so the subjectTv and delIv fields always point at
        // the row built last; the click handler uses the captured position rather than these
        // fields.
        convertView = LayoutInflater.from(context).inflate(R.layout.item_collection_listview, null);
        subjectTv = convertView.findViewById(R.id.collectionItemSubjectTv);
        subjectTv.setText(collectionList.get(position).getSubject());

        delIv = convertView.findViewById(R.id.collectionItemDelIv);
        // The flag is read only when the row is built, so a change of the flag shows only after
        // the list rebuilds its rows.
        if (CollectionActivity.collectiondelTag){
            delIv.setVisibility(View.VISIBLE);
        }else {
            delIv.setVisibility(View.GONE);
        }

        delIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("提示");
                builder.setMessage("是否确认删除?");

                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        // Only with a network is the position stored and the request sent;
                        // otherwise nothing is recorded and only the toast appears.
                        if (TopUtilKt.isNetworkAvailable(context)) {
                            dialogInterface.dismiss();
                            // The position is stored before the request is posted, so it is
                            // already set whenever the handler gets a reply.
                            CollectionActivity.mDelPosition = position;
                            FavoriteDelDaoImpl impl = new FavoriteDelDaoImpl();
                            impl.postFavoriteDel(context, url, collectionList.get(position).getPid(), handler);
                        }else{
                            Toast.makeText(context, "请检查网络！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                        dialogInterface.dismiss();
                    }
                });

                builder.create().show();

            }
        });

        // This runs after the click listener is attached, so the callback receives a fully set-up
        // icon for every row.
        if (delListener != null){
            delListener.CallBackDel(delIv);
        }

        return convertView;
    }
}
