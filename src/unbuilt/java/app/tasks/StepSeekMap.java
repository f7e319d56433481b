/*
 * A fixed seek map that switches from the start cue to the end cue at a single threshold of
 * seconds. It never seeks backward, always reporting the fallback, and its start offset is always
 * 0. Kind only changes toString.
 */
package app.tasks;

import clocks.PlaybackClock;

public final class StepSeekMap implements SeekMap {
    public final int kind;
    public int seconds;

    public StepSeekMap(int seconds) {
        kind = 0;
        this.seconds = seconds;
    }

    public StepSeekMap(PlaybackClock clock, int seconds) {
        kind = 1;
        this.seconds = seconds;
    }

    public StepSeekMap() {
        kind = 2;
    }

    @Override
    public CrashViewModel seekBefore(long time, CrashViewModel start, CrashViewModel end, CrashViewModel fallback) {
        return fallback;
    }

    @Override
    public int getSeconds() {
        return this.seconds;
    }

    @Override
    public int getStartOffset() {
        return 0;
    }

    @Override
    public CrashViewModel seekAt(long time, CrashViewModel start, CrashViewModel end, CrashViewModel fallback) {
        // The threshold is seconds times 1,000,000: with seconds 5, time 4,999,999 gives start and
        // 5,000,000 gives end. The long cast matters because 3000 × 1,000,000 would overflow an
        // int.
        return time >= (long) this.seconds * 1000000L ? end : start;
    }

    @Override
    public String toString() {
        switch (kind) {
            case 2 -> {
                // Kind 2 prints "sourceName='null'", since a null Object is appended as the text
                // null, and its seconds is 0 unless it is set later.
                StringBuilder sb = new StringBuilder("SourceAndLine{sourceName='");
                sb.append((Object) null);
                sb.append("', line=");
                sb.append(this.seconds);
                sb.append('}');
                return sb.toString();
            }
            default -> {
                return super.toString();
            }
        }

    }
}
