/*
 * Drives the home screen list: a sport card at position 0, an optional Bluetooth-disconnected
 * banner at position 1, the cards the user chose to show, then an edit card last. Card holders are
 * kept in fields as they are created. Data pushed through setBaseData and setFemaleHealth is
 * cached and replayed into any holder created later, while onUser reaches only holders that
 * already exist. onDestroy unregisters the heart-rate, sleep and blood-oxygen holders.
 */
package com.gm.health.adapter.main.home;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gm.health.databinding.ItemMainHomeEditBinding;
import com.gm.health.databinding.ItemMainHomeFemaleBinding;
import com.gm.health.databinding.ItemMainHomeHrBinding;
import com.gm.health.databinding.ItemMainHomeSleepBinding;
import com.gm.health.databinding.ItemMainHomeSpo2Binding;
import com.gm.health.databinding.ItemMainHomeSportBinding;
import com.gm.health.mvp.base.BaseFragmentActivity;
import com.gm.prizemodel.greendao.bean.PrizeUserBean;
import com.gm.prizemodel.greendao.bean.device.PrizeBaseDataBean;
import com.gm.prizemodel.greendao.bean.device.PrizeFemaleHealthBean;
import com.gm.prizemodel.tray.TrayManager;
import com.gm.prizemodel.tray.bean.home.HomeView;
import com.gm.prizemodel.tray.bean.home.HomeViewBean;

import java.util.ArrayList;

public class MainHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These type codes are checked before HomeView numbers in onCreateViewHolder, so no
     * HomeView.getNum value may equal them.
     */
    private final int viewTypeEdit=1001;
    private final int viewTypeSport=1000;
    private final int viewTypeBleDisconnected=1002;
    /**
     * Shown cards in their saved order, rebuilt by initMainHome.
     */
    private ArrayList<HomeView> views=new ArrayList<>();
    private long day;
    /**
     * Starts true, so the banner row is present until setDisconnected(false) is called.
     */
    private boolean disconnected=true;
    /**
     * Hold the most recent holder of each card kind, or null before RecyclerView creates one; the
     * push methods update only these.
     */
    private MainHomeSportViewHolder homeSportViewHolder;
    private MainHomeHrViewHolder homeHrViewHolder;
    private MainHomeSleepViewHolder homeSleepViewHolder;
    private MainHomeSpo2ViewHolder homeSpo2ViewHolder;
    private MainHomeFemaleViewHolder homeFemaleViewHolder;
    private BaseFragmentActivity activity;

    /**
     * Last pushed data, replayed into the sport, heart-rate and female holders when they are
     * created.
     */
    private PrizeBaseDataBean prizeBaseDataBean;
    private PrizeFemaleHealthBean prizeFemaleHealthBean;
    public MainHomeAdapter(BaseFragmentActivity activity){
        this.activity=activity;
        this.day=System.currentTimeMillis();

        initMainHome();
    }

    /**
     * 重置所有卡片的显示
     */
    public void reset() {
        // Holders not yet created are skipped.
        if(homeSportViewHolder!=null)
            homeSportViewHolder.reset();
        if(homeHrViewHolder!=null)
            homeHrViewHolder.reset();
        if(homeSleepViewHolder!=null)
            homeSleepViewHolder.reset();
        if(homeSpo2ViewHolder!=null)
            homeSpo2ViewHolder.reset();
        if(homeFemaleViewHolder!=null)
            homeFemaleViewHolder.reset();
    }

    public void setFemaleHealth(PrizeFemaleHealthBean prizeFemaleHealthBean) {
        this.prizeFemaleHealthBean = prizeFemaleHealthBean;
        if(homeFemaleViewHolder!=null)
            homeFemaleViewHolder.upDate(prizeFemaleHealthBean);
    }

    /**
     * The user is not cached, so a holder created after this call does not receive it.
     */
    public void onUser(PrizeUserBean prizeUserBean) {
        if(homeSpo2ViewHolder!=null)
            homeSpo2ViewHolder.onUser(prizeUserBean);
        if(homeSleepViewHolder!=null)
            homeSleepViewHolder.onUser(prizeUserBean);
        if(homeHrViewHolder!=null)
            homeHrViewHolder.onUser(prizeUserBean);
    }

    public void setBaseData(PrizeBaseDataBean prizeBaseDataBean) {
        this.prizeBaseDataBean = prizeBaseDataBean;
        if(homeSportViewHolder!=null)
            homeSportViewHolder.upDate(prizeBaseDataBean);
        if(homeHrViewHolder!=null)
            homeHrViewHolder.upDate(prizeBaseDataBean);
    }

    /**
     * Unregisters the same three holders that onCreateViewHolder unregisters before replacing
     * them.
     */
    public void onDestroy() {
        if(homeSpo2ViewHolder!=null)
            homeSpo2ViewHolder.unregister();
        if(homeSleepViewHolder!=null)
            homeSleepViewHolder.unregister();
        if(homeHrViewHolder!=null)
            homeHrViewHolder.unregister();
    }

    public void setDisconnected(boolean disconnected) {
        // Rebuilds the list only on a real change, since the flag shifts every row after position
        // 0 by one.
        if(disconnected!=this.disconnected) {
            this.disconnected = disconnected;
            notifyDataSetChanged();
        }
    }

    public void initMainHome() {
        views.clear();
        // Keeps only entries marked shown, preserving their stored order; calling this again
        // rereads the saved layout and refreshes the list.
        for (HomeViewBean.View v: TrayManager.getInstance().getHomeView().getList()){
            if(v.isShow()){
                views.add(v.getView());
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Sport, edit and banner types are matched first; banner and edit share one layout, and
        // MainHomeEditViewHolder.upDate tells them apart by position.
        if (viewType == viewTypeSport) {
            ItemMainHomeSportBinding mainHomeSportBinding= ItemMainHomeSportBinding.inflate( LayoutInflater.from(parent.getContext()), parent, false);
            homeSportViewHolder=new MainHomeSportViewHolder(activity, mainHomeSportBinding);
            if(prizeBaseDataBean!=null) homeSportViewHolder.upDate(prizeBaseDataBean);
            return homeSportViewHolder;
        }else if (viewType == viewTypeEdit) {
            ItemMainHomeEditBinding editBinding= ItemMainHomeEditBinding.inflate( LayoutInflater.from(parent.getContext()), parent, false);
            return new MainHomeEditViewHolder(activity, editBinding);
        }else if(viewType==viewTypeBleDisconnected){
            ItemMainHomeEditBinding editBinding= ItemMainHomeEditBinding.inflate( LayoutInflater.from(parent.getContext()), parent, false);
            return new MainHomeEditViewHolder(activity, editBinding);
        }
        for(HomeView homeView:HomeView.values()){
            if(homeView.getNum()==viewType){
                switch (homeView){
                    case HeartRate:
                        // Only one heart-rate holder is tracked, so the previous one is
                        // unregistered before it is replaced; sleep and blood oxygen do the same.
                        if(homeHrViewHolder!=null)homeHrViewHolder.unregister();
                        ItemMainHomeHrBinding mainHomeHrBinding= ItemMainHomeHrBinding.inflate( LayoutInflater.from(parent.getContext()), parent, false);
                        homeHrViewHolder=new MainHomeHrViewHolder(activity, mainHomeHrBinding);
                        if(prizeBaseDataBean!=null) homeHrViewHolder.upDate(prizeBaseDataBean);
                        return homeHrViewHolder;
                    case Sleep:
                        if(homeSleepViewHolder!=null)homeSleepViewHolder.unregister();
                        ItemMainHomeSleepBinding mainHomeSleepBinding= ItemMainHomeSleepBinding.inflate( LayoutInflater.from(parent.getContext()), parent, false);
                        homeSleepViewHolder=new MainHomeSleepViewHolder(activity, mainHomeSleepBinding);
                        return homeSleepViewHolder;
                    case BloodOxygen:
                        if(homeSpo2ViewHolder!=null)homeSpo2ViewHolder.unregister();
                        ItemMainHomeSpo2Binding mainHomeSpo2Binding= ItemMainHomeSpo2Binding.inflate( LayoutInflater.from(parent.getContext()), parent, false);
                        homeSpo2ViewHolder=new MainHomeSpo2ViewHolder(activity, mainHomeSpo2Binding);
                        return homeSpo2ViewHolder;
                    case FemaleHealth:
                        ItemMainHomeFemaleBinding mainHomeFemaleBinding= ItemMainHomeFemaleBinding.inflate( LayoutInflater.from(parent.getContext()), parent, false);
                        homeFemaleViewHolder=new MainHomeFemaleViewHolder(activity,mainHomeFemaleBinding);
                        if(prizeFemaleHealthBean!=null) homeFemaleViewHolder.upDate(prizeFemaleHealthBean);
                        return homeFemaleViewHolder;
                }
            }
        }
        // HomeView kinds without a case here, or numbers that match no HomeView, fall back to an
        // edit-card holder.
        ItemMainHomeEditBinding editBinding= ItemMainHomeEditBinding.inflate( LayoutInflater.from(parent.getContext()), parent, false);
        return new MainHomeEditViewHolder(activity, editBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Position 0 is the sport card, filled at creation and by setBaseData rather than here.
        if(position!=0) {
            int pos = position;
            if (disconnected) {
                // Disconnected example with 3 cards: positions 1, 2 to 4 and 5 give pos -1, 0 to 2
                // and 3, so banner, cards, then edit card. The casts hold because getItemViewType
                // gives those positions edit-layout types.
                pos = pos - 2;
                if (pos < 0) {
                    ((MainHomeEditViewHolder) holder).upDate(position,disconnected);
                } else if (pos < views.size()) {
                    initView(pos);
                } else ((MainHomeEditViewHolder) holder).upDate(position,disconnected);
            } else {
                pos = pos - 1;
                if (pos < views.size()) {
                    initView(pos);
                } else ((MainHomeEditViewHolder) holder).upDate(position,disconnected);
            }
        }
    }

    private void initView(int pos) {
        switch (views.get(pos)){
            case Sleep:
                break;
            case HeartRate://心率
                break;
            case BloodOxygen:
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
         // Adds the sport and edit rows, plus the banner when disconnected: 3 cards give 6 rows
         // when disconnected and 5 when connected.
         if(disconnected) return views.size()+3;
         return views.size()+2;
    }

    @Override
    public int getItemViewType(int position) {
        if(position==0) return viewTypeSport;
        int pos=position;
        if(disconnected){
            pos-=2;
            // Reached only for position 1, as position 0 returned above.
            if(pos<0)return viewTypeBleDisconnected;
            if(pos<views.size())return views.get(pos).getNum();
            return viewTypeEdit;
        }else {
            pos-=1;
            if(pos<views.size())return views.get(pos).getNum();
            return viewTypeEdit;
        }
    }
}
