/** Every test runs in one Robolectric sandbox, native graphics included (the start test saves a screenshot). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
package com.cynemex.library;

import org.robolectric.annotation.GraphicsMode;
