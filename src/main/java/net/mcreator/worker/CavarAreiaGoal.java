package net.mcreator.worker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.EnumSet;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.ItemTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class CavarAreiaGoal extends Goal {

	// Bloco que o Worker PROCURA e trabalha
	private final List<Block> TARGET_BLOCKS = Arrays.asList(Blocks.SAND, Blocks.RED_SAND);
	// Blocos que o Worker QUEBRA para se libertar/explorar (apenas blocos mais macios/desagregadores)
	private final List<Block> ESCAPE_BREAKABLE_BLOCKS = Arrays.asList(Blocks.SAND, Blocks.RED_SAND, Blocks.GRAVEL, Blocks.DIRT,
			Blocks.COARSE_DIRT, Blocks.GRASS_BLOCK, Blocks.CLAY);

	private final Mob mob;
	private BlockPos currentTargetPos;
	private final double speedModifier;

	private final List<BlockPos> digPositions = new ArrayList<>();

	// Estado de navegação/mineração vertical
	private boolean isExploring = false; // Indica se está em modo de escape/exploração
	private Direction lastMovementDirection = null; // Para movimentação mais fluida

	// Estado de mineração
	private int miningTimer;
	private float blockHardness;
	private int checkDelay;

	// Constantes de Otimização
	private static final int MAX_DEPTH_CHECK = 10; // Profundidade máxima da busca por camadas de alvo
	private static final int BASE_BREAK_TICKS = 10;
	private static final double SLOW_SPEED_MODIFIER = 0.5; // Velocidade reduzida durante a exploração/escape
	private static final int VERTICAL_RADIUS = 8; // Profundidade da busca por alvos abaixo de um passo de exploração

	public CavarAreiaGoal(Mob mob, double speed) {
		this.mob = mob;
		this.speedModifier = speed;
		// MOVE and LOOK keep other goals using those flags from running alongside this one.
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		this.currentTargetPos = BlockPos.ZERO;
		this.checkDelay = 0;
		this.miningTimer = 0;
	}

	private boolean isHoldingValidTool() {
		ItemStack itemstack = this.mob.getItemInHand(InteractionHand.MAIN_HAND);

		// Any non-damageable stack also passes, so the goal can run without a shovel or pickaxe.
		return itemstack.is(ItemTags.SHOVELS) || itemstack.is(ItemTags.PICKAXES) || !itemstack.isDamageableItem()
				|| itemstack.getMaxDamage() == 0;
	}

	private void checkToolDurability(ItemStack tool) {
		if (!tool.isDamageableItem()) {
			return;
		}

		int maxDamage = tool.getMaxDamage();
		int damageTaken = tool.getDamageValue();

		// This is the remaining fraction. For example, max 250 with 225 taken gives 0.1 and
		// triggers. The isDamageableItem guard keeps maxDamage from being 0. The effect repeats on
		// every mining tick while the tool stays low.
		if ((float) (maxDamage - damageTaken) / maxDamage <= 0.1f) {
			Level level = this.mob.level();

			for (int i = 0; i < 3; i++) {
				double dx = this.mob.getRandom().nextGaussian() * 0.1d;
				double dy = this.mob.getRandom().nextGaussian() * 0.1d + 0.5d;
				double dz = this.mob.getRandom().nextGaussian() * 0.1d;
				// Sent from the server to the clients; with a count of 0 the offsets are the speed.
				if (level instanceof ServerLevel serverLevel)
					serverLevel.sendParticles(ParticleTypes.SOUL_FIRE_FLAME, this.mob.getX(), this.mob.getY() + 1.0d, this.mob.getZ(), 0, dx, dy, dz, 1.0d);
			}
			level.playSound(null, this.mob.getX(), this.mob.getY(), this.mob.getZ(), SoundEvents.ANVIL_LAND, SoundSource.NEUTRAL,
					0.5F, 1.5F);
		}
	}

	// Otimização: Busca a camada de bloco alvo mais próxima e armazena.
	private boolean generateDigPositions() {
		this.digPositions.clear();
		BlockPos mobPos = this.mob.blockPosition();
		Level level = this.mob.level();

		// Procura a partir do nível do mob para baixo (MAX_DEPTH_CHECK)
		for (int y = 0; y >= -MAX_DEPTH_CHECK; y--) {
			BlockPos layerCenter = mobPos.below().offset(0, y, 0);
			boolean foundTargetInLayer = false;

			// Verifica o padrão 3x3 (dx, dz)
			for (int dx = -1; dx <= 1; dx++) {
				for (int dz = -1; dz <= 1; dz++) {
					BlockPos targetPos = layerCenter.offset(dx, 0, dz);
					BlockState state = level.getBlockState(targetPos);

					if (TARGET_BLOCKS.contains(state.getBlock())) {
						this.digPositions.add(targetPos);
						foundTargetInLayer = true;
					}
				}
			}

			if (foundTargetInLayer) {
				// Encontrou blocos, ordena e retorna sucesso (cavando da camada mais alta da área encontrada)
				this.digPositions.sort(Comparator.comparingInt((BlockPos pos) -> pos.getY()).reversed());
				return true;
			}

			// Otimização: Se o bloco abaixo do centro não for ar, assume-se que a camada não estende mais para baixo.
			if (!level.getBlockState(layerCenter.below()).isAir()) {
				break;
			}
		}
		return false;
	}

	/**
	 * Tenta quebrar um bloco horizontal adjacente OU encontrar uma subida de um bloco.
	 */
	private BlockPos findEscapeTarget() {
		BlockPos mobPos = this.mob.blockPosition();
		Level level = this.mob.level();

		// Tentar quebrar um bloco adjacente no mesmo nível (ao redor do Mob)
		// Verifica em um raio de 1 bloco na horizontal
		for (int dx = -1; dx <= 1; dx++) {
			for (int dz = -1; dz <= 1; dz++) {
				if (dx == 0 && dz == 0)
					continue;
				BlockPos upPos = mobPos.offset(dx, 1, dz);
				BlockPos sidePos = mobPos.offset(dx, 0, dz);

				BlockState sideState = level.getBlockState(sidePos);
				if (ESCAPE_BREAKABLE_BLOCKS.contains(sideState.getBlock())
						&& sideState.getDestroySpeed(level, sidePos) > 0.0F) {
					return sidePos; // Encontrou um bloco para quebrar como primeira saída
				}
				// Se o bloco ao lado não for quebrável, mas houver uma subida, retorna a posição superior
				BlockState upState = level.getBlockState(upPos);
				BlockState upBelowState = level.getBlockState(upPos.below());
				// upPos.below() is sidePos, so this is a one-block step up onto a side block not
				// in ESCAPE_BREAKABLE_BLOCKS.
				if (upState.isAir() && upBelowState.isSolid()) {
					return upPos;
				}
			}
		}

		return null; // Não há saída clara
	}

	/**
	 * Explora áreas vizinhas se todos os alvos foram concluídos e não há escape. Usa a última direção de movimento como
	 * prioridade.
	 */
	private BlockPos findExplorationTarget() {
		BlockPos mobPos = this.mob.blockPosition();
		Level level = this.mob.level();
		RandomSource random = this.mob.getRandom();

		List<Direction> searchDirections = new ArrayList<>(Arrays.asList(Direction.NORTH, Direction.EAST, Direction.SOUTH,
				Direction.WEST));

		// Embaralha para evitar caminhos repetitivos, mas mantém a última direção de movimento como prioridade
		for (int i = searchDirections.size() - 1; i > 0; i--) {
			int index = random.nextInt(i + 1);
			Direction temp = searchDirections.get(index);
			searchDirections.set(index, searchDirections.get(i));
			searchDirections.set(i, temp);
		}

		// Coloca a última direção de movimento no início da lista de busca (fluidez)
		if (lastMovementDirection != null) {
			searchDirections.remove(lastMovementDirection);
			searchDirections.add(0, lastMovementDirection);
		}

		// Explora em direções aleatórias/priorizadas
		for (Direction dir : searchDirections) {
			// Alvo é um bloco à frente do mob
			int distance = 1; // Mover um passo de cada vez para exploração fluida
			BlockPos target = mobPos.relative(dir, distance);

			// Verifica se é ar e tem chão sólido (para andar)
			if (level.getBlockState(target).isAir() && level.getBlockState(target.above()).isAir()
					&& level.getBlockState(target.below()).isSolid()) {

				// checkY 0 tests the solid floor under target itself. The column is followed
				// further down only through air.
				for (int checkY = 0; checkY >= -VERTICAL_RADIUS; checkY--) {
					BlockPos checkPos = target.below().offset(0, checkY, 0);

					// Se achar um alvo logo abaixo (no caminho de exploração), então está quase descendo
					if (TARGET_BLOCKS.contains(level.getBlockState(checkPos).getBlock())) {
						lastMovementDirection = dir;
						return target; // O Goal continuará a navegação até 'target'
					}

					if (!level.getBlockState(checkPos.below()).isAir()) {
						break;
					}
				}
			}
		}

		// Se todas as direções de exploração falharem (bloqueadas, sem chão), tenta andar para qualquer Ar adjacente
		return findSafeAdvanceTarget();
	}

	private BlockPos findSafeAdvanceTarget() {
		BlockPos mobPos = this.mob.blockPosition();
		Level level = this.mob.level();
		RandomSource random = this.mob.getRandom();

		for (int i = 0; i < 4; i++) {
			// Testa todas as 4 direções ortogonais para encontrar uma saída de ar + chão sólido
			Direction dir = Direction.from2DDataValue(i % 4);
			BlockPos target = mobPos.relative(dir, 1);

			// Unlike exploration, this checks only the feet block, not the one above.
			if (level.getBlockState(target).isAir() && level.getBlockState(target.below()).isSolid()) {
				return target;
			}
		}

		// Tentativa final: um alvo aleatório próximo, independentemente da topografia (se todas as outras falharem)
		return mobPos.offset(random.nextInt(3) - 1, 0, random.nextInt(3) - 1);
	}

	@Override
	public boolean canUse() {
		// The goal never starts while the mob has an attack target.
		if (this.mob.getTarget() != null || !isHoldingValidTool()) {
			return false;
		}

		// After one full check, the next 10 calls return false to throttle the block scans.
		if (this.checkDelay > 0) {
			this.checkDelay--;
			return false;
		}
		this.checkDelay = 10;

		// 1. Priorita Alvos Conhecidos (Blocos de Areia)
		if (!this.digPositions.isEmpty()) {
			this.currentTargetPos = this.digPositions.remove(0);
			this.isExploring = false;
			return true;
		}

		// 2. Procura Alvos (Areia ao seu redor)
		if (generateDigPositions()) {
			this.currentTargetPos = this.digPositions.remove(0);
			this.isExploring = false;
			return true;
		}

		// 3. Se ficou preso (sem alvos próximos), tenta Escapar (quebrar saídas/paredes frágeis)
		BlockPos escapeTarget = findEscapeTarget();
		if (escapeTarget != null) {
			this.currentTargetPos = escapeTarget;
			this.isExploring = true;
			return true;
		}

		// 4. Se tudo falhou, explora novas áreas (para fora da zona)
		BlockPos explorationTarget = findExplorationTarget();
		if (explorationTarget != null) {
			this.currentTargetPos = explorationTarget;
			this.isExploring = true;
			return true;
		}

		return false;
	}

	@Override
	public void start() {
		this.miningTimer = 0;
		// Velocidade reduzida ao explorar/escapar
		double currentSpeed = this.isExploring ? SLOW_SPEED_MODIFIER : this.speedModifier;

		this.mob.getNavigation().moveTo(this.currentTargetPos.getX(), this.currentTargetPos.getY(),
				this.currentTargetPos.getZ(), currentSpeed);
	}

	@Override
	public boolean canContinueToUse() {
		if (!isHoldingValidTool()) {
			return false;
		}
		// Continua se a navegação não terminou OU se ainda está minerando
		return !this.mob.getNavigation().isDone() || this.miningTimer > 0;
	}

	@Override
	public void stop() {
		// The progress overlay must be cleared before currentTargetPos is reset, or the old crack
		// would stay visible.
		this.mob.level().destroyBlockProgress(this.mob.getId(), this.currentTargetPos, -1); // Limpa a barra de progresso
		this.currentTargetPos = BlockPos.ZERO;
		// Because stop() empties the queue after every break, the next canUse rescans with
		// generateDigPositions instead of reusing leftover positions.
		this.digPositions.clear();
		this.mob.getNavigation().stop();
		this.miningTimer = 0;
		this.isExploring = false;
	}

	@Override
	public void tick() {
		Level level = this.mob.level();
		LookControl look = this.mob.getLookControl();

		// This compares by reference, so only the BlockPos.ZERO instance set by the constructor
		// and stop() skips the look. A target that merely equals the origin is still looked at.
		if (this.currentTargetPos != BlockPos.ZERO) {
			look.setLookAt(this.currentTargetPos.getX() + 0.5D, this.currentTargetPos.getY() + 0.5D,
					this.currentTargetPos.getZ() + 0.5D);
		}

		double currentSpeed = this.isExploring ? SLOW_SPEED_MODIFIER : this.speedModifier;

		// Reajuste da navegação (se o mob se desviar muito)
		if (this.currentTargetPos.distSqr(this.mob.blockPosition()) > 2.0d) {
			this.mob.getNavigation().moveTo(this.currentTargetPos.getX(), this.currentTargetPos.getY(),
					this.currentTargetPos.getZ(), currentSpeed);
		}

		// Lógica de Mineração/Chegada
		if (this.currentTargetPos.distSqr(this.mob.blockPosition()) < 4.0d) {

			if (this.isExploring) {
				// --- MINERAÇÃO DE ESCAPE/EXPLORAÇÃO ---
				BlockState targetState = level.getBlockState(this.currentTargetPos);

				// Se o bloco alvo de escape/exploração for um bloco de escape e ainda existir, mina
				if (ESCAPE_BREAKABLE_BLOCKS.contains(targetState.getBlock()) && !targetState.isAir()
						&& targetState.getDestroySpeed(level, this.currentTargetPos) > 0.0F) {
					this.mob.getNavigation().stop();

					this.miningTimer++;

					ItemStack mainHandItem = this.mob.getItemInHand(InteractionHand.MAIN_HAND);
					float hardness = targetState.getDestroySpeed(level, this.currentTargetPos);

					float breakSpeed = mainHandItem.getDestroySpeed(targetState);
					if (breakSpeed < 1.0F)
						breakSpeed = 1.0F;

					// For example, hardness 0.5 with breakSpeed 1 gives 5 ticks. With breakSpeed 6
					// the quotient 0.83 is raised to the floor of 1 tick.
					int requiredTicks = (int) Math.max(1.0F, (hardness * BASE_BREAK_TICKS) / breakSpeed);

					if (this.miningTimer >= requiredTicks) {
						// Bloco quebrado
						level.destroyBlock(this.currentTargetPos, true, this.mob);
						this.miningTimer = 0;
						if (mainHandItem.isDamageableItem()) {
							mainHandItem.hurtAndBreak(1, this.mob, EquipmentSlot.MAINHAND);
						}
						// stop() leaves navigation done and miningTimer at 0, so canContinueToUse
						// returns false on its next check and canUse picks a fresh step.
						this.stop(); // Para e permite recalcular o próximo passo
					} else {
						// Atualiza a barra de progresso visual
						int progress = (int) (((float) this.miningTimer / requiredTicks) * 9.0F);
						level.destroyBlockProgress(this.mob.getId(), this.currentTargetPos, progress);
					}
					return;
				} else {
					// Se o bloco sumiu/era ar ou não é quebrável
					// Isso acionará a lógica de movimento ou recalcular o próximo passo.
					// An air step or exploration target is walked to first.
					if (!this.mob.getNavigation().isDone())
						return;
					this.isExploring = false; // Marca que o escape foi completado, ou o bloco não era mais válido
					this.miningTimer = 0;

					// Tenta encontrar um alvo de areia imediatamente após o escape
					if (generateDigPositions()) {
						this.currentTargetPos = this.digPositions.remove(0);
						this.start();
					} else {
						this.stop();
					}
					return;
				}

			} else {
				// --- MINERAÇÃO DE ALVO (AREIA) ---
				BlockState blockState = level.getBlockState(this.currentTargetPos);

				if (TARGET_BLOCKS.contains(blockState.getBlock())) {
					this.mob.getNavigation().stop();

					ItemStack mainHandItem = this.mob.getItemInHand(InteractionHand.MAIN_HAND);

					checkToolDurability(mainHandItem);

					float hardness = blockState.getDestroySpeed(level, this.currentTargetPos);
					// A hardness of -1 marks an unbreakable block. It is counted as 1 so
					// requiredTicks stays positive.
					this.blockHardness = (hardness == -1.0F) ? 1.0F : hardness;

					float breakSpeed = mainHandItem.getDestroySpeed(blockState);
					if (breakSpeed < 1.0F)
						breakSpeed = 1.0F;

					int requiredTicks = (int) Math.max(1.0F, (this.blockHardness * BASE_BREAK_TICKS) / breakSpeed);

					this.miningTimer++;

					if (this.miningTimer >= requiredTicks) {

						level.destroyBlock(this.currentTargetPos, true, this.mob);

						if (mainHandItem.isDamageableItem()) {
							mainHandItem.hurtAndBreak(1, this.mob, EquipmentSlot.MAINHAND);
						}

						this.miningTimer = 0;
						level.destroyBlockProgress(this.mob.getId(), this.currentTargetPos, -1);
						this.stop(); // Para e permite recalcular o próximo passo

					} else {
						int progress = (int) (((float) this.miningTimer / requiredTicks) * 9.0F);
						level.destroyBlockProgress(this.mob.getId(), this.currentTargetPos, progress);
					}
				} else {
					// O bloco alvo não é mais areia (quebrado por outro meio), recalcula imediatamente.
					this.miningTimer = 0;
					level.destroyBlockProgress(this.mob.getId(), this.currentTargetPos, -1);
					this.stop(); // Força a troca para o próximo alvo ou exploração
				}
			}
		} else {
			// Fora do alcance, e não está mais minerando, então limpa o progresso.
			this.miningTimer = 0;
			// This runs every tick the target is out of reach, so progress never resumes after
			// walking away.
			this.mob.level().destroyBlockProgress(this.mob.getId(), this.currentTargetPos, -1);
		}
	}
}
