// Stand-in for the Universal Tween Engine's aurelienribon.tweenengine.TweenCallback (a() = onEvent, arguments dropped as the game implements it).
package aurelienribon.tweenengine;

public interface TweenCallback {
	void a();
}
