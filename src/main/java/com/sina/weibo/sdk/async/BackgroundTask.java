/*
 * Runs doInBackground on a worker thread and hands its result to onPostExecute on the main thread.
 * The worker callable sets the thread's priority before it calls doInBackground. The result
 * travels to the main-looper Handler as a message with what 1 whose obj is a MessageResult. The
 * Handler then marks the task FINISHED.
 */
package com.sina.weibo.sdk.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public abstract class BackgroundTask<Params, Progress, Result>
{
	Params[] params;
	/**
	 * The field is volatile because the main thread writes FINISHED while other threads may read
	 * the status.
	 */
	volatile int status;
	Handler handler;
	int threadPriority;
	final PriorityCallable<Params, Result> worker;
	final FutureTask<Result> future;

	public BackgroundTask()
	{
		this.status = BackgroundTask.Status.PENDING;
		this.threadPriority = 5;
		this.handler = new Handler(Looper.getMainLooper()) {
			@Override
			public final void handleMessage(Message msg)
			{
				MessageResult result = (MessageResult) msg.obj;
				// Only message code 1 is handled: data[0] goes to onPostExecute, and obj is
				// cleared afterwards to drop the task reference.
				if (msg.what == 1) {
					result.task.onPostExecute(result.data[0]);
					result.task.status = BackgroundTask.Status.FINISHED;
					msg.obj = null;
				}
			}
		};

		this.worker = new PriorityCallable<Params, Result>((byte) 0)
		{
			@Override
			public final Result call()
			{
				// threadPriority is read when the callable runs, so a change made before execution
				// takes effect.
				android.os.Process.setThreadPriority(BackgroundTask.this.threadPriority);
				return BackgroundTask.this.doInBackground();
			}
		};

		this.future = new BackgroundTask$3(this, worker);
	}

	protected abstract Result doInBackground();

	protected void onPostExecute(Result result)
	{
	}

	static final class MessageResult<Data>
	{
		final BackgroundTask task;
		final Data[] data;

		MessageResult(BackgroundTask task, Data... data)
		{
			this.task = task;
			this.data = data;
		}
	}

	abstract class PriorityFuture extends FutureTask<Result>
			implements Comparable<Object>
	{
		int priority;

		public PriorityFuture(PriorityCallable paramPriorityCallable)
		{
			super(paramPriorityCallable);

			// The callable's priority, 10 unless changed, is copied for use by the Comparable
			// ordering.
			this.priority = paramPriorityCallable.priority;
		}
	}

	abstract static class PriorityCallable<Params, Result> implements
			Callable<Result>
	{
		Params[] params;
		int priority = 10;

		private PriorityCallable()
		{
		}

		PriorityCallable(byte unused)
		{
			this();
		}
	}

	public static final class Status
	{
		public static final int PENDING = 1;
		public static final int RUNNING = 2;
		public static final int FINISHED = 3;
		private static final int[] VALUES = {PENDING, RUNNING, FINISHED};

		public static int[] values()
		{
			// A copy is returned so callers cannot alter the shared array.
			return VALUES.clone();
		}

		protected Status()
		{
		}
	}
}
