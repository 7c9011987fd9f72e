/** Every test runs in one Robolectric sandbox, native graphics included (the start test saves a screenshot). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package cn.com.ixdato.yxzc.passenger;

import org.robolectric.annotation.GraphicsMode;
