/*
 * Lists the files found in the FileUtils.OTA directory, one row per file showing its name. show()
 * reads the directory listing at call time and redraws. Until then, or when listFiles returns null
 * because the path is not a directory or an I/O error occurs, the list is empty. A click reports
 * the row position, which callers can look up through getFiles().
 */
package com.gm.health.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.databinding.ItemOtaNameBinding;
import com.gm.prizeutils.FileUtils;
import com.gm.prizeutils.LogUtils;
import com.google.gson.Gson;

import java.io.File;

public class OtaNameItem extends RecyclerView.Adapter<OtaNameItem.ViewHolder> {

    private OnItemListener.OnItemClickListener listener;
    /**
     * Array from the last show(). It is null before that, and row positions index straight into
     * it.
     */
    private File[] files;

    public File[] getFiles() {
        return files;
    }

    public void show() {
        File file = new File(FileUtils.OTA);
        LogUtils.e("files=" + file.getAbsolutePath());
        // File.listFiles gives no guaranteed order, so row order follows whatever the file system
        // returns.
        files = file.listFiles();
        LogUtils.e("files=" + new Gson().toJson(files));
        notifyDataSetChanged();
    }

    public void setListener(OnItemListener.OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemOtaNameBinding binding = ItemOtaNameBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.initData(position);
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemOtaNameBinding binding;
        private int position = 0;

        public ViewHolder(ItemOtaNameBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.lin.setOnClickListener(this);
        }

        public void initData(int position) {
            this.position = position;
            binding.tvName.setText(files[position].getName());
        }

        @Override
        public void onClick(View view) {
            // Clicks are dropped while no listener is set.
            if(listener != null){
                listener.onItemClick(position);
            }
        }
    }
}
