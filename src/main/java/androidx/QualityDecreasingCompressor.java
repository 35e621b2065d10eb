/*
 * Compresses an image by re-encoding it at falling quality. Each compress call increments the
 * shared attempts counter and lowers quality from 100 by qualityStep, but never below minQuality.
 * isSizeReached reports true once the file is within sizeLimit or attempts reaches maxAttempts.
 * Because attempts is never reset, each instance serves a single compression run.
 */
package androidx;

import java.io.File;

/**
 * 采用质量压缩法
 *
 */
public final class QualityDecreasingCompressor implements CompressionConstraint {
    public QualityDecreasingCompressor(long sizeLimit, int qualityStep, int maxAttempts, int minQuality) {
        super();
        this.sizeLimit = sizeLimit;
        this.qualityStep = qualityStep;
        this.maxAttempts = maxAttempts;
        this.minQuality = minQuality;
    }

    @Override
    public boolean isSizeReached(File imageFile) {
        ParameterChecks.checkParameterNotNull(imageFile, "imageFile");
        // Reaching maxAttempts also counts as done, so a file that stays too large still ends the
        // run.
        return imageFile.length() <= this.sizeLimit || this.attempts >= this.maxAttempts;
    }

    @Override
    public File compress(File imageFile) {
        ParameterChecks.checkParameterNotNull(imageFile, "imageFile");
        // For example, with qualityStep 10, the third call sets attempts to 3 and the quality to
        // 100 - 30 = 70.
        Integer qualityStep = 100 - ++this.attempts * this.qualityStep;
        Integer quality;
        int qualityNum;

        // A quality under minQuality is replaced by null, which the next line turns into
        // minQuality. For example, with step 10 and minimum 10, the tenth call computes 0 and uses
        // 10.
        if (((((quality = qualityStep) < this.minQuality) ? 0 : 1) == 0)) quality = null;

        qualityNum = (quality != null) ? quality.intValue() : this.minQuality;
        // mask 4: the third argument takes its default
        File compressed = ImageFileUtils.writeImage(imageFile, ImageFileUtils.decodeImage(imageFile), null, qualityNum, 4, null);
        return compressed;
    }

    public final long sizeLimit;
    public final int qualityStep;
    public final int maxAttempts;
    public final int minQuality;
    public int attempts;

    /**
     * Default-argument form: mask bits 2, 4 and 8 replace qualityStep, maxAttempts and minQuality
     * with 10. sizeLimit always comes from the argument. For example, mask 6 uses step 10 and
     * attempts 10, keeping the given minQuality.
     */
    public QualityDecreasingCompressor(long sizeLimit, int qualityStep, int maxAttempts, int minQuality, int defaultMask, DefaultArgsMarker defaultConstructorMarker) {
        this(sizeLimit, (defaultMask & 2) != 0 ? 10 : qualityStep, (defaultMask & 4) != 0 ? 10 : maxAttempts, (defaultMask & 8) != 0 ? 10 : minQuality);
    }

}
