/*
 * Holds one parsed animation: its bounds, frame range, frame rate, layers, precomposition layer
 * lists, image and font assets, characters and a layer lookup by id. Everything except the
 * warnings set, the dependency counter and the performance tracker arrives together through init,
 * so getters called before init return null or zero. Warnings are logged and also collected in a
 * set, so a repeated warning is kept once. Duration and frame count are derived from the frame
 * range, not stored.
 */
package unnamed;

import android.graphics.Rect;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AnimationComposition {
    public final PropertyValueTracker performanceTracker = new PropertyValueTracker();
    public final HashSet<String> warnings = new HashSet<>();
    public int dependencyCount = 0;
    public boolean performanceTrackingEnabled;
    public Rect bounds;
    public List<NamedEntry> characters;
    public float endFrame;
    public Map<String, FontAsset> fonts;
    public float frameRate;
    public Map<String, ImageAsset> images;
    public IntKeyedArray<TextDocument> layerMap;
    public List<AnimationLayer> layers;
    public LongKeyedArray<AnimationLayer> layerSparseArray;
    public Map<String, List<AnimationLayer>> precomps;
    public float startFrame;

    public void addWarning(String warning) {
        // Logging happens on every call, even when the set already holds this warning and the add
        // changes nothing.
        LottieLog.warning(warning);
        this.warnings.add(warning);
    }

    public Rect getBounds() {
        return this.bounds;
    }

    public IntKeyedArray<TextDocument> getLayerMap() {
        return this.layerMap;
    }

    public float getDuration() {
        // Frames divided by frames per second give seconds, times 1000 gives milliseconds,
        // truncated through long; e.g. frames 0 to 90 at 30 fps gives 3000. A frame rate of 0
        // gives Infinity, which the long cast clamps to Long.MAX_VALUE, or NaN when the range is
        // also empty, which casts to 0.
        return (long) ((getDurationFrames() / this.frameRate) * 1000.0f);
    }

    public float getDurationFrames() {
        // Can be negative if endFrame is below startFrame; nothing here checks the order.
        return this.endFrame - this.startFrame;
    }

    public float getEndFrame() {
        return this.endFrame;
    }

    public Map<String, FontAsset> getFonts() {
        return this.fonts;
    }

    public float getFrameRate() {
        return this.frameRate;
    }

    public Map<String, ImageAsset> getImages() {
        return this.images;
    }

    public List<AnimationLayer> getLayers() {
        return this.layers;
    }

    public NamedEntry findCharacter(String name) {
        this.characters.size();
        // Linear scan in list order: the first entry whose matchesName accepts the name wins, and
        // null means no match.
        for (int i = 0; i < this.characters.size(); i++) {
            NamedEntry entry = this.characters.get(i);
            if (entry.matchesName(name)) {
                return entry;
            }
        }
        return null;
    }

    public int getDependencyCount() {
        return this.dependencyCount;
    }

    public PropertyValueTracker getPerformanceTracker() {
        return this.performanceTracker;
    }

    public List<AnimationLayer> getPrecomps(String id) {
        return this.precomps.get(id);
    }

    public float getStartFrame() {
        return this.startFrame;
    }

    public boolean isPerformanceTrackingEnabled() {
        return this.performanceTrackingEnabled;
    }

    public void addDependencies(int count) {
        // Accumulates rather than sets, so each caller adds its own share; a negative count lowers
        // the total.
        this.dependencyCount += count;
    }

    public void init(Rect bounds, float startFrame, float endFrame, float frameRate, List<AnimationLayer> layers, LongKeyedArray<AnimationLayer> layerSparseArray, Map<String, List<AnimationLayer>> precomps, Map<String, ImageAsset> images, IntKeyedArray<TextDocument> layerMap, Map<String, FontAsset> fonts, List<NamedEntry> characters) {
        // Each argument is stored as the given reference with no copy, so later changes to these
        // collections show through the getters.
        this.bounds = bounds;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
        this.frameRate = frameRate;
        this.layers = layers;
        this.layerSparseArray = layerSparseArray;
        this.precomps = precomps;
        this.images = images;
        this.layerMap = layerMap;
        this.fonts = fonts;
        this.characters = characters;
    }

    public AnimationLayer getLayerById(long id) {
        return this.layerSparseArray.get(id);
    }

    public void setPerformanceTrackingEnabled(boolean enabled) {
        this.performanceTrackingEnabled = enabled;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LottieComposition:\n");
        // Throws NullPointerException when layers is null, that is, before init; each layer's text
        // is indented by one tab.
        for (AnimationLayer layer : this.layers) {
            sb.append(layer.describe("\t"));
        }
        return sb.toString();
    }

    public void setPerformanceTrackerEnabled(boolean enabled) {
        // Only toggles the tracker itself; the performanceTrackingEnabled flag set above is
        // separate and unchanged by this call.
        this.performanceTracker.setEnabled(enabled);
    }
}
