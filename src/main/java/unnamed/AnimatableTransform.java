/*
 * Holds a layer's transform as optional keyframe animations (position, anchor point, scale,
 * rotation, skew, skew axis and three opacities) and turns their current values into an
 * android.graphics.Matrix. The constructor builds each animation from the matching TransformData
 * entry and leaves a field null when the model has none. addValueCallback can later create or
 * override some of these animations. addAnimationsToLayer, addListener and setProgress pass the
 * same call on to every animation, and getMatrix or getMatrixForRepeater read the animations back.
 * Both matrix methods reset and return the one shared matrix field, so each result holds only
 * until the next call to either method.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.Collections;

public class AnimatableTransform {
   public BaseKeyframeAnimation<?, PointF> position;
   public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
   public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
   public FloatKeyframeAnimation skew;
   public FloatKeyframeAnimation skewAxis;
   public BaseKeyframeAnimation<Float, Float> rotation;
   public BaseKeyframeAnimation<Integer, Integer> opacity;
   public BaseKeyframeAnimation<?, Float> endOpacity;
   public BaseKeyframeAnimation<?, Float> startOpacity;
   public final Matrix matrix = new Matrix();
   /**
    * Scratch matrices and a nine-value buffer for the skew step. They are allocated only when the
    * constructor finds a skew, and getMatrix touches them only inside its skew branch.
    */
   public final Matrix skewMatrix1;
   public final Matrix skewMatrix2;
   public final Matrix skewMatrix3;
   public final float[] matrixValues;

   public AnimatableTransform(TransformData model) {
      this.anchorPoint = model.getAnchorPoint() == null ? null : model.getAnchorPoint().createAnimation();
      this.position = model.getPosition() == null ? null : model.getPosition().createAnimation();
      this.scale = model.getScale() == null ? null : model.getScale().createAnimation();
      this.rotation = model.getRotation() == null ? null : model.getRotation().createAnimation();
      // The skew animation is cast to FloatKeyframeAnimation because getMatrix reads it through
      // n(), which is called on that type.
      this.skew = model.getSkew() == null ? null : (FloatKeyframeAnimation)model.getSkew().createAnimation();
      // The skew helpers exist exactly when skew is non-null. In this class skew is never created
      // later, because addValueCallback's skew branch requires an existing skew, so getMatrix uses
      // the helpers without null checks.
      if (this.skew != null) {
         this.skewMatrix1 = new Matrix();
         this.skewMatrix2 = new Matrix();
         this.skewMatrix3 = new Matrix();
         this.matrixValues = new float[9];
      } else {
         this.skewMatrix1 = null;
         this.skewMatrix2 = null;
         this.skewMatrix3 = null;
         this.matrixValues = null;
      }

      this.skewAxis = model.getSkewAngle() == null ? null : (FloatKeyframeAnimation)model.getSkewAngle().createAnimation();
      // There is no else branch here. A missing opacity keeps Java's default null, matching the
      // explicit nulls given to start and end opacity.
      if (model.getOpacity() != null) {
         this.opacity = model.getOpacity().createAnimation();
      }

      if (model.getStartOpacity() != null) {
         this.startOpacity = model.getStartOpacity().createAnimation();
      } else {
         this.startOpacity = null;
      }

      if (model.getEndOpacity() != null) {
         this.endOpacity = model.getEndOpacity().createAnimation();
      } else {
         this.endOpacity = null;
      }

   }

   /**
    * Passes all nine animation fields to the layer's h, null ones included, in the same order that
    * addListener and setProgress use.
    */
   public void addAnimationsToLayer(BaseLayer layer) {
      layer.h(this.opacity);
      layer.h(this.startOpacity);
      layer.h(this.endOpacity);
      layer.h(this.anchorPoint);
      layer.h(this.position);
      layer.h(this.scale);
      layer.h(this.rotation);
      layer.h(this.skew);
      layer.h(this.skewAxis);
   }

   /**
    * Registers the listener on each animation that exists and skips null fields.
    */
   public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
      if (this.opacity != null) {
         this.opacity.a(listener);
      }

      if (this.startOpacity != null) {
         this.startOpacity.a(listener);
      }

      if (this.endOpacity != null) {
         this.endOpacity.a(listener);
      }

      if (this.anchorPoint != null) {
         this.anchorPoint.a(listener);
      }

      if (this.position != null) {
         this.position.a(listener);
      }

      if (this.scale != null) {
         this.scale.a(listener);
      }

      if (this.rotation != null) {
         this.rotation.a(listener);
      }

      if (this.skew != null) {
         this.skew.a(listener);
      }

      if (this.skewAxis != null) {
         this.skewAxis.a(listener);
      }
   }

   /**
    * Matches the property by reference against the LottieProperties constants and returns true
    * when it is handled. A missing anchor point, position, scale, rotation or opacity is created
    * as a ValueCallbackKeyframeAnimation, seeded with an empty PointF, a new ScaleXY, 0 or 100. An
    * existing one gets the callback through m. Start opacity, end opacity, skew and skew angle are
    * handled only when their animation already exists; otherwise the call falls through to false.
    */
   @SuppressWarnings({"unchecked", "rawtypes"})
   public <T> boolean addValueCallback(T property, AnimatableValue<T> callback) {
      if (property == LottieProperties.TRANSFORM_ANCHOR_POINT) {
         if (this.anchorPoint == null) {
            this.anchorPoint = new ValueCallbackKeyframeAnimation<>((AnimatableValue<PointF>) callback, new PointF());
         } else {
            this.anchorPoint.m((AnimatableValue<PointF>) callback);
         }

         return true;
      } else if (property == LottieProperties.TRANSFORM_POSITION) {
         if (this.position == null) {
            this.position = new ValueCallbackKeyframeAnimation<>((AnimatableValue<PointF>) callback, new PointF());
         } else {
            this.position.m((AnimatableValue<PointF>) callback);
         }

         return true;
      } else if (property == LottieProperties.TRANSFORM_SCALE) {
         if (this.scale == null) {
            this.scale = new ValueCallbackKeyframeAnimation<>((AnimatableValue<ScaleXY>) callback, new ScaleXY());
         } else {
            this.scale.m((AnimatableValue<ScaleXY>) callback);
         }

         return true;
      } else if (property == LottieProperties.TRANSFORM_ROTATION) {
         if (this.rotation == null) {
            this.rotation = new ValueCallbackKeyframeAnimation<>((AnimatableValue<Float>) callback, 0.0F);
         } else {
            this.rotation.m((AnimatableValue<Float>) callback);
         }

         return true;
      } else if (property == LottieProperties.TRANSFORM_OPACITY) {
         if (this.opacity == null) {
            this.opacity = new ValueCallbackKeyframeAnimation<>((AnimatableValue<Integer>) callback, 100);
         } else {
            this.opacity.m((AnimatableValue<Integer>) callback);
         }

         return true;
      } else if (property == LottieProperties.TRANSFORM_START_OPACITY && this.startOpacity != null) {
         if (this.startOpacity == null) {
            this.startOpacity = new ValueCallbackKeyframeAnimation(callback, 100);
         } else {
            this.startOpacity.m((AnimatableValue<Float>) callback);
         }

         return true;
      } else if (property == LottieProperties.TRANSFORM_END_OPACITY && this.endOpacity != null) {
         if (this.endOpacity == null) {
            this.endOpacity = new ValueCallbackKeyframeAnimation(callback, 100);
         } else {
            this.endOpacity.m((AnimatableValue<Float>) callback);
         }

         return true;
      } else if (property == LottieProperties.TRANSFORM_SKEW && this.skew != null) {
         if (this.skew == null) {
            this.skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0.0F)));
         }

         this.skew.m((AnimatableValue<Float>) callback);
         return true;
      } else if (property == LottieProperties.TRANSFORM_SKEW_ANGLE && this.skewAxis != null) {
         if (this.skewAxis == null) {
            this.skewAxis = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0.0F)));
         }

         this.skewAxis.m((AnimatableValue<Float>) callback);
         return true;
      } else {
         return false;
      }
   }

   public BaseKeyframeAnimation<?, Float> getEndOpacity() {
      return this.endOpacity;
   }

   /**
    * Pre-multiplies position, rotation, skew, scale and the negative anchor, so a point is
    * transformed in reverse order: shifted by minus the anchor, scaled, skewed, rotated, then
    * moved to position. Zero offsets, zero rotation and unit scale are skipped, since they would
    * leave the product unchanged. Example: with anchor (50, 50) and position (100, 0), the point
    * (50, 50) lands on (100, 0) whatever the scale, skew or rotation.
    */
   public Matrix getMatrix() {
      this.matrix.reset();
      if (this.position != null) {
         PointF position = this.position.h();
         if (position.x != 0.0F || position.y != 0.0F) {
            this.matrix.preTranslate(position.x, position.y);
         }
      }

      if (this.rotation != null) {
         // A rotation created by addValueCallback is a ValueCallbackKeyframeAnimation and is read
         // through h(). Any other rotation is cast to FloatKeyframeAnimation and read through n();
         // a different type would throw ClassCastException.
         float rotation = this.rotation instanceof ValueCallbackKeyframeAnimation ? this.rotation.h().floatValue() : ((FloatKeyframeAnimation)this.rotation).n();
         if (rotation != 0.0F) {
            this.matrix.preRotate(rotation);
         }
      }

      if (this.skew != null) {
         // Skews along an axis. skewMatrix1 rotates by an angle, skewMatrix2 shears by tan(skew),
         // and skewMatrix3 rotates by the opposite angle. The two preConcat calls form skewMatrix3
         // · skewMatrix2 · skewMatrix1. The angle is 90 minus the skew axis, so with no skew axis
         // cos is 0 and sin is 1, as at 90 degrees. A skew of 45 gives a shear factor of tan 45 =
         // 1.
         float cosAngle = this.skewAxis == null ? 0.0F : (float)Math.cos(Math.toRadians((double)(-this.skewAxis.n() + 90.0F)));
         float sinAngle = this.skewAxis == null ? 1.0F : (float)Math.sin(Math.toRadians((double)(-this.skewAxis.n() + 90.0F)));
         float tanAngle = (float)Math.tan(Math.toRadians((double)this.skew.n()));
         float inverseSin = -sinAngle;
         // matrixValues is reused for all three matrices, so it is zeroed before each fill.
         // setValues reads all nine entries in row order, and index 8 is the bottom-right 1.
         this.clearMatrixValues();
         this.matrixValues[0] = cosAngle;
         this.matrixValues[1] = sinAngle;
         this.matrixValues[3] = inverseSin;
         this.matrixValues[4] = cosAngle;
         this.matrixValues[8] = 1.0F;
         this.skewMatrix1.setValues(this.matrixValues);
         this.clearMatrixValues();
         this.matrixValues[0] = 1.0F;
         this.matrixValues[3] = tanAngle;
         this.matrixValues[4] = 1.0F;
         this.matrixValues[8] = 1.0F;
         this.skewMatrix2.setValues(this.matrixValues);
         this.clearMatrixValues();
         this.matrixValues[0] = cosAngle;
         this.matrixValues[1] = inverseSin;
         this.matrixValues[3] = sinAngle;
         this.matrixValues[4] = cosAngle;
         this.matrixValues[8] = 1.0F;
         this.skewMatrix3.setValues(this.matrixValues);
         this.skewMatrix2.preConcat(this.skewMatrix1);
         this.skewMatrix3.preConcat(this.skewMatrix2);
         this.matrix.preConcat(this.skewMatrix3);
      }

      if (this.scale != null) {
         ScaleXY scale = this.scale.h();
         if (scale.b() != 1.0F || scale.c() != 1.0F) {
            this.matrix.preScale(scale.b(), scale.c());
         }
      }

      if (this.anchorPoint != null) {
         PointF anchorPoint = this.anchorPoint.h();
         if (anchorPoint.x != 0.0F || anchorPoint.y != 0.0F) {
            this.matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
         }
      }

      return this.matrix;
   }

   /**
    * Builds a matrix with each step scaled by amount: position is multiplied by amount, each scale
    * value is raised to the power amount, and rotation is multiplied by amount around the anchor
    * point, or around the origin without one. For amount 2, position (10, 0) becomes (20, 0), a
    * scale value of 1.5 becomes 2.25, and a 30 degree rotation becomes 60. Skew and opacity are
    * not used.
    */
   public Matrix getMatrixForRepeater(float amount) {
      PointF position = this.position == null ? null : this.position.h();
      ScaleXY scale = this.scale == null ? null : this.scale.h();
      this.matrix.reset();
      if (position != null) {
         this.matrix.preTranslate(position.x * amount, position.y * amount);
      }

      if (scale != null) {
         this.matrix.preScale((float)Math.pow((double)scale.b(), (double)amount), (float)Math.pow((double)scale.c(), (double)amount));
      }

      if (this.rotation != null) {
         float rotation = this.rotation.h().floatValue();
         PointF anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.h();
         this.matrix.preRotate(rotation * amount, anchorPoint == null ? 0.0F : anchorPoint.x, anchorPoint == null ? 0.0F : anchorPoint.y);
      }

      return this.matrix;
   }

   /**
    * Assumes matrixValues was allocated, which holds only when skew exists.
    */
   public final void clearMatrixValues() {
      for(int i = 0; i < 9; ++i) {
         this.matrixValues[i] = 0.0F;
      }

   }

   public BaseKeyframeAnimation<?, Integer> getOpacity() {
      return this.opacity;
   }

   public BaseKeyframeAnimation<?, Float> getStartOpacity() {
      return this.startOpacity;
   }

   /**
    * Forwards progress through l to each existing animation, in the same order as addListener.
    */
   public void setProgress(float progress) {
      if (this.opacity != null) {
         this.opacity.l(progress);
      }

      if (this.startOpacity != null) {
         this.startOpacity.l(progress);
      }

      if (this.endOpacity != null) {
         this.endOpacity.l(progress);
      }

      if (this.anchorPoint != null) {
         this.anchorPoint.l(progress);
      }

      if (this.position != null) {
         this.position.l(progress);
      }

      if (this.scale != null) {
         this.scale.l(progress);
      }

      if (this.rotation != null) {
         this.rotation.l(progress);
      }

      if (this.skew != null) {
         this.skew.l(progress);
      }

      if (this.skewAxis != null) {
         this.skewAxis.l(progress);
      }

   }
}
