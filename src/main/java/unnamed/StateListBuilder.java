/*
 * Collects pairs of a state set and a ShapeAppearance in two parallel arrays that grow together,
 * then hands the builder to StateListAppearance. The no-argument constructor leaves both arrays
 * null, so initialize must run before addState. The one-argument constructor does this and then
 * adds its shape for the wildcard state.
 */
package unnamed;

import android.util.StateSet;

    public final class StateListBuilder {
        public int size;
        public ShapeAppearance defaultState;
        public int[][] stateSets;
        public ShapeAppearance[] drawables;
        public PaddingStateList topPaddings;
        public PaddingStateList rightPaddings;
        public PaddingStateList bottomPaddings;
        public PaddingStateList leftPaddings;

        public StateListBuilder() {
        }

        public StateListBuilder(ShapeAppearance shape) {
            initialize();
            addState(StateSet.WILD_CARD, shape);
        }

        /**
         * The first shape added, or any shape with an empty state set, becomes defaultState. When
         * the arrays are full, both grow by 10 and keep their entries: with 10 slots, the eleventh
         * call creates 20-slot arrays.
         */
        public final void addState(int[] iArr, ShapeAppearance shape) {
            if (this.size == 0 || iArr.length == 0) {
                this.defaultState = shape;
            }
            ShapeAppearance[] drawableArray = this.drawables;
            int i = this.size;
            if (i >= stateSets.length) {
                int i2 = i + 10;
                int[][] iArr2 = new int[i2][];
                System.arraycopy(stateSets, 0, iArr2, 0, i);
                stateSets = iArr2;
                ShapeAppearance[] grownDrawables = new ShapeAppearance[i2];
                System.arraycopy(drawableArray, 0, grownDrawables, 0, i);
                drawableArray = grownDrawables;
                this.drawables = grownDrawables;
            }
            int[][] iArr3 = stateSets;
            int i3 = this.size;
            iArr3[i3] = iArr;
            drawableArray[i3] = shape;
            this.size = i3 + 1;
        }

        public final StateListAppearance build() {
            // An empty builder returns null rather than an empty appearance list.
            if (this.size == 0) {
                return null;
            }
            return new StateListAppearance(this);
        }

        /**
         * Each array starts with ten slots, and defaultState starts as a new ShapeAppearance until
         * addState replaces it.
         */
        public final void initialize() {
            this.defaultState = new ShapeAppearance();
            this.stateSets = new int[10][];
            this.drawables = new ShapeAppearance[10];
        }
    }
