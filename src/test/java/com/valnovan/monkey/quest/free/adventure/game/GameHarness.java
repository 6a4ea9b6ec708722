package com.valnovan.monkey.quest.free.adventure.game;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.valnovan.monkey.quest.free.adventure.game.screens.MainMenuScreen;
import com.valnovan.monkey.quest.free.adventure.game.screens.RopeFly;
import com.valnovan.monkey.quest.free.adventure.game.utils.ActionResolver;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Test helper, not game code: a headless host for the game. libGDX's HeadlessApplication gives
 * natives, files (assets/ is on the test class path) and audio stand-ins; preferences live in a
 * temporary folder; a GL20 stand-in reports every shader compiled and linked; Graphics reports an
 * 800x480 window and a fixed frame time; Input plays touches and keys. The test thread drives the
 * game one frame at a time, as the platform's render loop would.
 */
public class GameHarness {
	public static final float FRAME = 1 / 30f;
	private static File preferencesFolder;
	private static final Input input = new Input();

	public final RopeFly game;
	public final List<String> calls = new ArrayList<String>();

	/** Boots a new RopeFly with fresh preferences, up to and including the main menu. */
	public static GameHarness boot() {
		GameHarness harness = new GameHarness();
		harness.game.create();
		harness.framesUntil(MainMenuScreen.class, 2000);
		return harness;
	}

	public GameHarness() {
		start();
		resetPreferences();
		game = new RopeFly(recordingResolver());
	}

	/** Sets up the headless host once, then points Gdx at the stand-ins. */
	public static synchronized void start() {
		if (preferencesFolder == null) {
			try {
				preferencesFolder = Files.createTempDirectory("prefs").toFile();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
			config.updatesPerSecond = -1; // no loop of its own: the test renders each frame
			new HeadlessApplication(new ApplicationAdapter() {
			}, config) {
				@Override
				public Preferences getPreferences(String name) {
					return new HeadlessPreferences(Gdx.files.absolute(new File(preferencesFolder, name).getPath()));
				}
			};
		}
		Gdx.graphics = new Graphics();
		Gdx.gl = Gdx.gl20 = gl();
		Gdx.input = input;
	}

	/** Clears the stored settings and forgets the loaded SingletonMode. */
	public static void resetPreferences() {
		start();
		for (File file : preferencesFolder.listFiles())
			file.delete();
		restartSettings();
	}

	/** A new SingletonMode over the same preferences, as after a restart. */
	public static SingletonMode restartSettings() {
		try {
			java.lang.reflect.Field field = SingletonMode.class.getDeclaredField("instance");
			field.setAccessible(true);
			field.set(null, null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return SingletonMode.getInstance();
	}

	private ActionResolver recordingResolver() {
		return (ActionResolver) Proxy.newProxyInstance(ActionResolver.class.getClassLoader(),
				new Class<?>[] { ActionResolver.class }, (proxy, method, args) -> {
					calls.add(method.getName() + (args == null || method.getName().equals("currentScreen") ? "" : args[0]));
					return method.getReturnType() == boolean.class ? Boolean.TRUE : null;
				});
	}

	private static GL20 gl() {
		final int[] names = { 1 };
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> {
					String name = method.getName();
					if ((name.equals("glGetShaderiv") || name.equals("glGetProgramiv"))
							&& ((Integer) args[1] == GL20.GL_COMPILE_STATUS || (Integer) args[1] == GL20.GL_LINK_STATUS))
						((IntBuffer) args[2]).put(0, 1);
					Class<?> type = method.getReturnType();
					if (type == int.class)
						return name.startsWith("glGen") || name.startsWith("glCreate") ? names[0]++ : 0;
					if (type == boolean.class)
						return false;
					if (type == String.class)
						return "";
					return null;
				});
	}

	public Screen screen() {
		return game.getScreen();
	}

	public void frame() {
		game.render();
		input.justTouched = false;
	}

	public void frames(int count) {
		for (int i = 0; i < count; i++)
			frame();
	}

	/**
	 * Renders until the game shows a screen of the given class; fails after max frames. Each frame
	 * waits a millisecond, so that files loading in the background get time to arrive.
	 */
	public <T extends Screen> T framesUntil(Class<T> type, int max) {
		for (int i = 0; i < max && !type.isInstance(screen()); i++) {
			frame();
			try {
				Thread.sleep(1);
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		}
		if (!type.isInstance(screen()))
			throw new AssertionError("still on " + screen() + ", not " + type.getSimpleName());
		return type.cast(screen());
	}

	/** A tap at (x, y) of the 800x480 screen, y counted up from the bottom, then one frame. */
	public void tap(float x, float y) {
		input.x = (int) x;
		input.y = (int) (480 - y);
		input.touched = true;
		input.justTouched = true;
		InputProcessor processor = input.processor;
		if (processor != null)
			processor.touchDown(input.x, input.y, 0, 0);
		frame();
		input.touched = false;
		if (processor != null)
			processor.touchUp(input.x, input.y, 0, 0);
	}

	/** A tap on the middle of a rectangle in the 800x480 screen. */
	public void tap(com.badlogic.gdx.math.Rectangle bounds) {
		tap(bounds.x + bounds.width / 2, bounds.y + bounds.height / 2);
	}

	/** The value of a field, private or not; owner is the object, or its class for a static field. */
	@SuppressWarnings("unchecked")
	public static <T> T field(Object owner, String name) {
		try {
			Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
			java.lang.reflect.Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return (T) field.get(owner instanceof Class ? null : owner);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public void key(int keycode) {
		if (input.processor != null)
			input.processor.keyDown(keycode);
		frame();
	}

	static class Graphics extends MockGraphics {
		@Override
		public int getWidth() {
			return 800;
		}

		@Override
		public int getHeight() {
			return 480;
		}

		@Override
		public int getBackBufferWidth() {
			return 800;
		}

		@Override
		public int getBackBufferHeight() {
			return 480;
		}

		@Override
		public float getDeltaTime() {
			return FRAME;
		}
	}

	static class Input extends MockInput {
		int x, y;
		boolean touched, justTouched;
		InputProcessor processor;

		@Override
		public int getX() {
			return x;
		}

		@Override
		public int getX(int pointer) {
			return pointer == 0 ? x : 0;
		}

		@Override
		public int getY() {
			return y;
		}

		@Override
		public int getY(int pointer) {
			return pointer == 0 ? y : 0;
		}

		@Override
		public boolean isTouched() {
			return touched;
		}

		@Override
		public boolean isTouched(int pointer) {
			return pointer == 0 && touched;
		}

		@Override
		public boolean justTouched() {
			return justTouched;
		}

		@Override
		public void setInputProcessor(InputProcessor processor) {
			this.processor = processor;
		}

		@Override
		public InputProcessor getInputProcessor() {
			return processor;
		}
	}
}
