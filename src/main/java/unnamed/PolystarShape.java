/*
 * Immutable model of an animated star or polygon: besides name, type and the hidden flag, the
 * point count, position, rotation and inner and outer radius and roundedness are each held as
 * keyframe data. resolve turns the model into a PolystarContent bound to a LottieDrawable and a
 * layer, handing over this shape so the content reads these keyframes.
 */
package unnamed;

import android.graphics.PointF;

/**
 * Stores shape information for a poly star object.
 */
public class PolystarShape implements WordStateResolver {

	/**
	 * Shape kinds, each tagged with an int code: STAR is 1 and POLYGON is 2.
	 */
	public enum ShapeType {
		STAR(1), POLYGON(2);

		ShapeType(int value) {
			this.value = value;
		}

		public final int value;

		public static ShapeType forValue(int value) {
			for (ShapeType type : values()) {
				if (type.value == value) return type;
			}

			// Codes other than 1 and 2 give null instead of an exception, so forValue(3) returns
			// null and callers must handle a null type.
			return null;
		}
	}

	public final String name;
	public final ShapeType type;
	public final FloatKeyframeProvider points;
	public final Keyframes<PointF, PointF> position;
	public final FloatKeyframeProvider rotation;
	public final FloatKeyframeProvider innerRadius;
	public final FloatKeyframeProvider outerRadius;
	public final FloatKeyframeProvider innerRoundedness;
	public final FloatKeyframeProvider outerRoundedness;
	public final boolean hidden;

	/** @see #innerRadius */
	public FloatKeyframeProvider getInnerRadius() { return innerRadius; }

	/** @see #innerRoundedness */
	public FloatKeyframeProvider getInnerRoundedness() { return innerRoundedness; }

	/** @see #name */
	public String getName() { return name; }

	/** @see #outerRadius */
	public FloatKeyframeProvider getOuterRadius() { return outerRadius; }

	/** @see #outerRoundedness */
	public FloatKeyframeProvider getOuterRoundedness() { return outerRoundedness; }

	/** @see #points */
	public FloatKeyframeProvider getPoints() { return points; }

	/** @see #position */
	public Keyframes<PointF, PointF> getPosition() { return position; }

	/** @see #rotation */
	public FloatKeyframeProvider getRotation() { return rotation; }

	/** @see #type */
	public ShapeType getType() { return type; }

	/** @see #hidden */
	public boolean isHidden() { return hidden; }

	/**
	 * Stores each argument as given, with no null checks and no copies, so the keyframe objects
	 * are shared with the caller.
	 */
	public PolystarShape(
			String name, ShapeType type, FloatKeyframeProvider points, Keyframes<PointF, PointF> position,
	        FloatKeyframeProvider rotation, FloatKeyframeProvider innerRadius, FloatKeyframeProvider outerRadius,
			FloatKeyframeProvider innerRoundedness, FloatKeyframeProvider outerRoundedness, boolean hidden
	) {
		this.name = name;
		this.type = type;
		this.points = points;
		this.position = position;
		this.rotation = rotation;
		this.innerRadius = innerRadius;
		this.outerRadius = outerRadius;
		this.innerRoundedness = innerRoundedness;
		this.outerRoundedness = outerRoundedness;
		this.hidden = hidden;
	}

	/**
	 * Builds a new PolystarContent on every call; each one receives this shape and therefore the
	 * same keyframe objects.
	 */
	@Override public Content resolve(LottieDrawable drawable, BaseLayer layer) {return new PolystarContent(drawable, layer, this);}
}
