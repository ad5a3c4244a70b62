/*
 * For each ShapeMask, builds one path animator and one opacity animator and keeps them in lists
 * parallel to the masks, so index i of each list belongs to mask i.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class ShapeAnimationData{
	public final List<BaseKeyframeAnimation<ShapePathData, Path>> pathAnimations;
	public final List<BaseKeyframeAnimation<Integer, Integer>> opacityAnimations;
	public final List<ShapeMask> shapes;

	public ShapeAnimationData(List<ShapeMask> list) {
		this.shapes = list;
		// Both lists are sized to the mask count; an empty mask list gives two empty animator
		// lists.
		this.pathAnimations = new ArrayList<>(list.size());
		this.opacityAnimations = new ArrayList<>(list.size());
		for (int i = 0; i < list.size(); i++) {
			this.pathAnimations.add(list.get(i).getMaskPath().createAnimator());
			this.opacityAnimations.add(list.get(i).getOpacity().createAnimator());
		}
	}

	public List<BaseKeyframeAnimation<ShapePathData, Path>> getPathAnimations() {
		return this.pathAnimations;
	}

	public List<ShapeMask> getShapes() {
		return this.shapes;
	}

	public List<BaseKeyframeAnimation<Integer, Integer>> getOpacityAnimations() {
		return this.opacityAnimations;
	}
}
