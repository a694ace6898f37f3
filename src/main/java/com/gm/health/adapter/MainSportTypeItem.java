/*
 * Lists every SportType value as a row with its text and icon, and remembers one selected type.
 * The selection starts at the first enum value. A row click stores that row's type, redraws all
 * rows so only its icon shows selected, then reports the position to the listener.
 */
package com.gm.health.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.databinding.ItemSportClassViewBinding;
import com.gm.prizepresenter.utils.SportTypeImage;
import com.gm.prizeutils.SportType;

public class MainSportTypeItem extends RecyclerView.Adapter<MainSportTypeItem.ViewHolder> {

    private SportType[] sportTypes = SportType.values();
    private Context context;
    /**
     * Read by getSportType, and compared by identity in initData to mark the selected icon.
     */
    private SportType sportType = sportTypes[0];
    private OnItemListener.OnItemClickListener listener;

    public MainSportTypeItem(Context context) {
        this.context = context;
    }

    public SportType getSportType() {
        return sportType;
    }

    public void setListener(OnItemListener.OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSportClassViewBinding binding = ItemSportClassViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.initData(position);
    }

    @Override
    public int getItemCount() {
        return sportTypes.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemSportClassViewBinding binding;
        private int position = 0;

        public ViewHolder(ItemSportClassViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        public void initData(int position) {
            this.position = position;
            binding.titleGroupTv.setText(sportTypes[position].getTextId());
            // Every row passes false to SportTypeImage, and the selection is shown through
            // setSelected below instead.
            binding.icon.setImageResource(SportTypeImage.getSportImage(sportTypes[position], false));
            binding.icon.setSelected(sportType == sportTypes[position]);
        }

        @Override
        public void onClick(View view) {
            // setListener must have been called before any click, since the listener is called
            // here without a null check.
            sportType = sportTypes[position];
            notifyDataSetChanged();
            listener.onItemClick(position);
        }
    }
}
