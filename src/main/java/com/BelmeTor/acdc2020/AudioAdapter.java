/*
 * Renders a list of JcAudio entries as rows with a title and a progress bar, and passes row and
 * delete taps on to a registered listener by adapter position. The list is held by reference, not
 * copied, so whoever changes it must then notify the adapter. Progress arrives per entry through
 * updateProgress, is kept in progressMap as a fraction and is scaled to each bar when the row is
 * bound.
 */
package com.BelmeTor.acdc2020;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.jean.jcplayer.model.JcAudio;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the list it is given (the player's own playlist) as rows, with each entry's progress.
 */
public class AudioAdapter extends RecyclerView.Adapter<AudioAdapter.AudioAdapterViewHolder> {

    private final List<JcAudio> jcAudioList;
    // Keyed by the entry itself: entries that share a file keep their own progress.
    private final Map<JcAudio, Float> progressMap = new HashMap<>();
    /**
     * Set through setOnItemClickListener before any row is tapped, since both row handlers call it
     * directly.
     */
    private OnItemClickListener listener;

    public AudioAdapter(List<JcAudio> jcAudioList) {
        this.jcAudioList = jcAudioList;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);

        void onSongItemDeleteClicked(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public AudioAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_item, parent, false);
        return new AudioAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AudioAdapterViewHolder holder, int position) {
        JcAudio jcAudio = jcAudioList.get(position);
        holder.title.setText(jcAudio.getTitle());
        Float progress = progressMap.get(jcAudio);
        // A stored fraction of 0.25 on a bar whose maximum is 100 gives 25; an entry with no
        // stored progress shows 0.
        holder.progressBar.setProgress(progress == null ? 0 : (int) (progress * holder.progressBar.getMax()));
    }

    @Override
    public int getItemCount() {
        return jcAudioList.size();
    }

    public void updateProgress(JcAudio jcAudio, float progress) {
        progressMap.put(jcAudio, progress);
        // indexOf finds the row by equals and gives -1 for an entry that is no longer listed.
        notifyItemChanged(jcAudioList.indexOf(jcAudio));
    }

    class AudioAdapterViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final ProgressBar progressBar;

        AudioAdapterViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txt_title);
            progressBar = view.findViewById(R.id.song_progress);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition reflects removals already notified, so a tap after a
                    // delete reports the row's current index.
                    listener.onItemClick(getAdapterPosition());
                }
            });
            view.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSongItemDeleteClicked(getAdapterPosition());
                }
            });
        }
    }
}
