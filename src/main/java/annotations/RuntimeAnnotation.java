package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

// 声明这个注解在运行时有效
@Retention(RetentionPolicy.RUNTIME)
public @interface RuntimeAnnotation {
}
