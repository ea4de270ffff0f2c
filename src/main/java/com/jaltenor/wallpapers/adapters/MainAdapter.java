/*
 * Supplies a RecyclerView with one ImageView per drawable resource id and turns touches on its
 * rows into click and long-click callbacks. MainAdapter binds images[position] into the holder's
 * imgItem view from layout_wallpaper_items, so the item count is the array length.
 * RecyclerTouchListener is attached to the RecyclerView separately. It passes every intercepted
 * event through a GestureDetector and reports the child under the touch point, with its position,
 * to a ClickListener.
 */
package com.jaltenor.wallpapers.adapters;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaltenor.wallpapers.R;

public class MainAdapter extends RecyclerView.Adapter<MainAdapter.MyViewHolder> {

    /**
     * Drawable resource ids, one per row; the adapter keeps the caller's array and indexes it
     * directly by position.
     */
    private final int[] images;

    public MainAdapter(int[] images) {
        this.images = images;
    }

    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener{

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        /**
         * The same listener object is stored for taps and captured by the gesture callback for
         * long presses.
         */
        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener listener) {
            this.clickListener = listener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener(){
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Long presses arrive through the detector's own callback once the press has
                    // been held, not through the return value checked in onInterceptTouchEvent.
                    View child = recyclerView.findChildViewUnder(e.getX(),e.getY());
                    if(child != null && listener != null){
                        listener.onLongClick(child,recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            // Every event is fed to the detector, since it needs the down and move events as well
            // to recognise a tap or a long press.
            View child = rv.findChildViewUnder(e.getX(),e.getY());
            if(child != null && clickListener !=null && gestureDetector.onTouchEvent(e)){
                clickListener.onClick(child,rv.getChildPosition(child));
            }

            // Always false, so the RecyclerView never takes over the gesture and scrolling and
            // child touches work as usual.
            return false;
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {

        }
    }

    public interface ClickListener{
        void onClick(View view, int position);
        void onLongClick(View view,int position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_wallpaper_items,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.mainImageView.setImageResource(images[position]);
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView mainImageView;

        MyViewHolder(@NonNull View itemView) {
            super(itemView);
            mainImageView = itemView.findViewById(R.id.imgItem);
        }
    }
}
