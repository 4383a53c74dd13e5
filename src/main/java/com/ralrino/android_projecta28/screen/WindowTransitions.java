/*
 * Builds enter and exit SequenceActions for a window on an 800 by 480 layout, choosing one of six
 * motions by the static inAnimation and outAnimation indices that randomizeAnimations sets. Each
 * sequence ends with a TransitionDoneAction, and each build plays a board sound and clears idle.
 * onTransitionFinished is the only place in this class that sets idle back to true, so isIdle
 * reports whether a transition is still pending.
 */
package com.ralrino.android_projecta28.screen;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.ralrino.android_projecta28.GameAssets;
import com.ralrino.android_projecta28.engine.GameUtil;

public final class WindowTransitions
{
  static boolean idle = true;
  private static int inAnimation;
  private static int outAnimation;
  
  public static SequenceAction enterAnimation(Window window)
  {
    SequenceAction action = null;
    switch (inAnimation)
    {
    case 0: 
      // Each enter offset is the distance from the start to the centred spot. With height 200 the
      // start y is -200 and the offset is (480-200)/2 + 200 = 340, landing at y 140 = (480-200)/2.
      window.a((800.0F - window.r()) / 2.0F, -window.s());
      
      action = new SequenceAction(Actions.b(0.0F, (480.0F - window.s()) / 2.0F + window.s(), 0.5F), 
      
        new TransitionDoneAction());
      break;
    
    case 1: 
      window.a((800.0F - window.r()) / 2.0F, 480.0F);
      
      action = new SequenceAction(Actions.b(0.0F, -(480.0F - window.s()) / 2.0F - window.s(), 0.5F), 
      
        new TransitionDoneAction());
      break;
    
    case 2: 
      // Case 2 starts at x 800. With width 400 the offset -(800-400)/2 - 400 = -600 brings x to
      // 200, the centred value.
      window.a(800.0F, (480.0F - window.s()) / 2.0F);
      
      action = new SequenceAction(Actions.b(-(800.0F - window.r()) / 2.0F - window.r(), 0.0F, 0.5F), 
      
        new TransitionDoneAction());
      break;
    
    case 3: 
      window.a(-window.r(), (480.0F - window.s()) / 2.0F);
      
      action = new SequenceAction(Actions.b((800.0F - window.r()) / 2.0F + window.r(), 0.0F, 0.5F), 
      
        new TransitionDoneAction());
      break;
    
    case 4: 
      // Cases 4 and 5 start already centred and change only other properties. Case 5 also takes
      // 0.3 instead of 0.5 and gives e the window's midpoint.
      window.a((800.0F - window.r()) / 2.0F, (480.0F - window.s()) / 2.0F);
      
      window.b(1.0F, 1.0F, 1.0F, 0.0F);
      action = new SequenceAction(Actions.b(1.0F, 0.5F), 
      
        new TransitionDoneAction());
      break;
    
    case 5: 
      window.a((800.0F - window.r()) / 2.0F, (480.0F - window.s()) / 2.0F);
      
      window.f(0.0F, 0.0F);
      window.e(window.r() / 2.0F, window.s() / 2.0F);
      
      action = new SequenceAction(Actions.c(1.0F, 1.0F, 0.3F), 
      
        new TransitionDoneAction());
    }
    // An index outside 0 to 5 leaves action null, yet idle is still cleared and the sound still
    // plays.
    idle = false;
    GameAssets.getInstance().playSound(GameAssets.boardInSoundId);
    
    return action;
  }
  
  public static void randomizeAnimations(int inIndex, int outIndex)
  {
    // -1 asks for GameUtil.nextRandomInt(6). Any other value is stored as given, with no range
    // check.
    if (inIndex != -1) {
      inAnimation = inIndex;
    } else {
      inAnimation = GameUtil.nextRandomInt(6);
    }
    if (outIndex != -1) {
      outAnimation = outIndex;
    } else {
      outAnimation = GameUtil.nextRandomInt(6);
    }
  }
  
  static void onTransitionFinished()
  {
    idle = true;
  }
  
  public static boolean isIdle()
  {
    return idle;
  }
  
  public static SequenceAction exitAnimation(Window window)
  {
    SequenceAction action = null;
    switch (outAnimation)
    {
    // Exit offsets assume the window sits centred. Here (480-h)/2 + h moves y from (480-h)/2 to
    // 480, the top edge.
    case 0: 
      action = new SequenceAction(Actions.b(0.0F, (480.0F - window.s()) / 2.0F + window.s(), 0.5F), 
      
        new TransitionDoneAction());
      break;
    
    case 1: 
      action = new SequenceAction(Actions.b(0.0F, -(480.0F - window.s()) / 2.0F - window.s(), 0.5F), 
      
        new TransitionDoneAction());
      break;
    
    case 2: 
      // With width 400 the offset is -(800-200) - 400 = -1000, taking x from 200 to -800, past the
      // left edge. Case 3 mirrors it with +1000.
      action = new SequenceAction(Actions.b(-(800.0F - (800.0F - window.r()) / 2.0F) - window.r(), 0.0F, 0.5F), 
      
        new TransitionDoneAction());
      break;
    
    case 3: 
      action = new SequenceAction(Actions.b(800.0F - (800.0F - window.r()) / 2.0F + window.r(), 0.0F, 0.5F), 
      
        new TransitionDoneAction());
      break;
    
    case 4: 
      action = new SequenceAction(Actions.b(0.0F, 0.5F), 
      
        new TransitionDoneAction());
      break;
    case 5: 
      window.e(window.r() / 2.0F, window.s() / 2.0F);
      
      action = new SequenceAction(Actions.c(0.0F, 0.0F, 0.3F), 
      
        new TransitionDoneAction());
    }
    idle = false;
    GameAssets.getInstance().playSound(GameAssets.boardOutSoundId);
    
    return action;
  }
}
