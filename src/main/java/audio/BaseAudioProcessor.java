/*
 * Shared base for audio processors that handles format negotiation and output-buffer hand-off,
 * leaving onConfigure and the optional hooks to subclasses. configure stores the requested input
 * and the subclass's answer as pending formats, and flush promotes them to inputFormat and
 * outputFormat, so a new format only takes effect after flush. Subclasses fill the buffer returned
 * by replaceOutputBuffer, and getOutput hands it over once, leaving the empty sentinel behind.
 */
package audio;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class BaseAudioProcessor implements AudioProcessor {
    private ByteBuffer emptyBuffer;
    private boolean inputEnded;
    private ByteBuffer outputBuffer;
    private AudioProcessor.AudioFormat pendingInputFormat;
    private AudioProcessor.AudioFormat pendingOutputFormat;
    protected AudioProcessor.AudioFormat inputFormat;
    protected AudioProcessor.AudioFormat outputFormat;

    public BaseAudioProcessor() {
        ByteBuffer byteBuffer = AudioProcessor.EMPTY_BUFFER;
        this.outputBuffer = byteBuffer;
        this.emptyBuffer = byteBuffer;
        AudioProcessor.AudioFormat notSet = AudioProcessor.AudioFormat.NOT_SET;
        this.pendingInputFormat = notSet;
        this.pendingOutputFormat = notSet;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
    }

    @Override
    public boolean isActive() {
        // Judged on the pending format, so a processor counts as active right after configure,
        // before any flush.
        return this.pendingOutputFormat != AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public boolean isEnded() {
        // Identity comparison with the sentinel: the processor is ended only after end of input
        // and after getOutput has taken the last buffer.
        return this.inputEnded && this.outputBuffer == AudioProcessor.EMPTY_BUFFER;
    }

    @Override
    public ByteBuffer getOutput() {
        ByteBuffer byteBuffer = this.outputBuffer;
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        return byteBuffer;
    }

    @Override
    public final void queueEndOfStream() {
        this.inputEnded = true;
        onQueueEndOfStream();
    }

    @Override
    public final AudioProcessor.AudioFormat configure(AudioProcessor.AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException {
        this.pendingInputFormat = inputAudioFormat;
        this.pendingOutputFormat = onConfigure(inputAudioFormat);
        return isActive() ? this.pendingOutputFormat : AudioProcessor.AudioFormat.NOT_SET;
    }

    @Override
    public final void flush() {
        this.outputBuffer = AudioProcessor.EMPTY_BUFFER;
        this.inputEnded = false;
        this.inputFormat = this.pendingInputFormat;
        this.outputFormat = this.pendingOutputFormat;
        onFlush();
    }

    protected final boolean hasPendingOutput() {
        return this.outputBuffer.hasRemaining();
    }

    protected abstract AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat) throws AudioProcessor.UnhandledAudioFormatException;

    protected void onFlush() {
    }

    protected void onQueueEndOfStream() {
    }

    protected void onReset() {
    }

    /**
     * Reuses one direct buffer in native order, growing it only when it is too small. Because
     * clear resets position and limit, any earlier output from this buffer must be consumed before
     * calling again.
     */
    protected final ByteBuffer replaceOutputBuffer(int size) {
        if (this.emptyBuffer.capacity() < size) {
            this.emptyBuffer = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        } else {
            ((Buffer) this.emptyBuffer).clear();
        }
        ByteBuffer byteBuffer = this.emptyBuffer;
        this.outputBuffer = byteBuffer;
        return byteBuffer;
    }

    @Override
    public final void reset() {
        // flush runs first, so the subclass's onFlush runs before the formats are cleared back to
        // NOT_SET.
        flush();
        this.emptyBuffer = AudioProcessor.EMPTY_BUFFER;
        AudioProcessor.AudioFormat notSet = AudioProcessor.AudioFormat.NOT_SET;
        this.pendingInputFormat = notSet;
        this.pendingOutputFormat = notSet;
        this.inputFormat = notSet;
        this.outputFormat = notSet;
        onReset();
    }
}
