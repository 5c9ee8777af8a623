/*
 * Dialog with a seek bar that sets the device's music stream volume and a label showing that
 * volume as a percentage. onCreateDialog inflates the layout and binds the views into public
 * fields. It sizes the bar to the stream's maximum and starts it at the current volume. Moving the
 * bar writes the volume and refreshes the label.
 */
package player;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lipzeemoovi.pro.R;

public class VolumeDialogFragment extends DialogFragment {
    public AudioManager audioManager;
    public TextView volumeLabel;
    public ImageView closeButton;
    public SeekBar volumeSeekBar;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        View volumeDialog = getActivity().getLayoutInflater().inflate(R.layout.item_volume_dialog_lib, null);
        builder.setView(volumeDialog);


        // Routes the hardware volume keys to the music stream for the whole activity, and this
        // stays in effect after the dialog is dismissed.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);

        closeButton = volumeDialog.findViewById(R.id.vol_close);
        volumeLabel = volumeDialog.findViewById(R.id.vol_number);
        volumeSeekBar = volumeDialog.findViewById(R.id.vol_seekbar);
        audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        // Bar positions map one to one onto volume steps, so a stream with 15 steps gives a bar
        // from 0 to 15.
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        // The listener is attached after this, so the initial position writes no volume and the
        // label keeps its layout text until the first change.
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));

        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // Flags 0 shows no system volume UI and plays no sound. Changes are applied
                // whether or not they came from the user.
                audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, i, 0);
                double currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                double maximumVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // The stream is read back rather than taking i; at 7 of 15, 7/15*100 is 46.67,
                // ceil gives 47.0, and the label shows "47.0".
                currentVolume = Math.ceil((currentVolume / maximumVolume) * 100);
                volumeLabel.setText("" + currentVolume);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return builder.create();
    }
}
