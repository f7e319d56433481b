package l0;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Maps the obfuscated l0.S3_2.a onto material3's LocalTypography (internal in Kotlin, public in bytecode). */
public final class S3_2 {
    private S3_2() {
    }

    public static final ProvidableCompositionLocal<Typography> a = TypographyKt.getLocalTypography();
}
