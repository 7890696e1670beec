/*
 * Drives the real configurator through its step screens and checks what each path leaves in
 * ControlePrincipal.produtosSelecionados, the one list that each step adds its slots to and
 * removes them from. Every test starts from a freshly launched program with no saved
 * configurations. The shared walk picks Linha Baixa with 6 sets, then clicks Avançar through every
 * entry in PASSOS, optionally changing each screen as it opens. The assertions cover the slot
 * counts, going back and forward again without duplicates, saving and reopening, the vacuum and
 * animal-comfort choices, and the prices on the final table.
 */
package principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static principal.Tela.*;

import java.io.File;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.JTabbedPane;
import javax.swing.JTable;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import classes.Produto;
import ferramentas.Arquivo;

class FluxoTest {

	/**
	 * Screen titles in the order the walk reaches them, matched by prefix; the index of an entry
	 * is the step number passed to the per-step callback.
	 */
	static final String[] PASSOS = { "Passo 1/8", "Passo 2/8", "Passo 3/8", "Passo 4/8", "Passo 5/8", "Passo 6/8",
			"Passo 7/8", "Passo 8/9", "Passo Final" };

	@BeforeEach
	void iniciar() throws Exception {
		iniciarPrograma();
	}

	/** PLUS, Linha Baixa, 6 sets, every step with its defaults, up to the final step. */
	static void configurarPlusAteOFinal() {
		// A callback that does nothing, so every step keeps its defaults.
		configurarPlusAteOFinal(i -> {});
	}

	/** The same, with a change made on each step's screen (its index in PASSOS) as it opens. */
	static void configurarPlusAteOFinal(java.util.function.IntConsumer noPasso) {
		clicar("Nova Configuração");
		esperarTela(PASSOS[0]);
		naTela(() -> {
			botao(JRadioButton.class, "Linha Baixa").doClick();
			// The spinner takes a String, matching the list model its values come from.
			componentes(ControlePrincipal.painelConteudo, JSpinner.class).get(0).setValue("6");
		});
		// Starts at 1 because the first screen is already showing and set up; each Avançar must
		// reach the next title before the callback may touch it.
		for (int i = 1; i < PASSOS.length; i++) {
			clicar("Avançar");
			esperarTela(PASSOS[i]);
			noPasso.accept(i);
		}
	}

	@Test
	void configuracaoCompletaChegaAoFinalEGrava() {
		configurarPlusAteOFinal();
		// One term for each step's slots, 2 through 7 for the final, totalling 59; a slot left
		// empty still counts because the list holds nulls.
		assertEquals(2 + 18 + 1 + 2 + 6 + 12 + 11 + 7, ControlePrincipal.produtosSelecionados.size());
		assertEquals("LB", ControlePrincipal.produtosSelecionados.get(1).getCodigo());

		clicar("Salvar Configuração");
		// Number 1 is expected because iniciarPrograma deletes every .configmax file before each
		// test.
		assertEquals("Configuração salva em Configuracao1.configmax!", fecharDialogo());
		assertTrue(new File("Configuracao1.configmax").exists());
		// Reads the record back from disk, so this checks the saved counter and not only the
		// in-memory one.
		assertEquals(1, new Arquivo().buscarRegistro().getNumUltimaConfig());
		assertFalse(botao(javax.swing.JButton.class, "Salvar Configuração").isEnabled());

		clicar("Finalizar");
		esperarTela("CONFIGURAÇÃO DE SISTEMAS");
		assertTrue(ControlePrincipal.produtosSelecionados.isEmpty());
	}

	@Test
	void somenteAutomacaoPassaPelosPassos2_5_6() {
		clicar("Somente Automação");
		esperarTela("Passo 1/8");
		for (String passo : new String[] { "Passo 2/8", "Passo 5/8", "Passo 6/8", "Passo Final" }) {
			clicar("Avançar");
			esperarTela(passo);
		}
		// Only steps 2, 5 and 6 contribute slots here: 8 + 6 + 7 = 21.
		assertEquals(8 + 6 + 7, ControlePrincipal.produtosSelecionados.size());
	}

	@Test
	void voltarDoFinalRetornaAoConfortoAnimalSemDuplicarProdutos() {
		configurarPlusAteOFinal();
		int quant = ControlePrincipal.produtosSelecionados.size();
		clicar("Voltar");
		esperarTela("Passo 8/9");
		// Leaving the final screen removes the last 7 slots, and advancing again adds back exactly
		// 7, so a slot added twice would change the count.
		assertEquals(quant - 7, ControlePrincipal.produtosSelecionados.size());
		clicar("Avançar");
		esperarTela("Passo Final");
		assertEquals(quant, ControlePrincipal.produtosSelecionados.size());
	}

	/** The radio or check box with the text inside the panel headed by the title. */
	static <T extends AbstractButton> T noPainel(String titulo, Class<T> tipo, String texto) {
		// Searches the label texts under the content panel for the showing one that equals the
		// title, then searches only that label's parent for the button. This tells apart panels
		// that repeat the same choice text, such as "Não". An AssertionError is raised when
		// nothing matches.
		return daTela(() -> {
			for (JLabel l : componentes(ControlePrincipal.painelConteudo, JLabel.class))
				if (titulo.equals(l.getText()) && l.isShowing())
					for (T b : componentes(l.getParent(), tipo))
						if (b.getText().equals(texto)) return b;
			throw new AssertionError("não encontrado: " + titulo + " / " + texto);
		});
	}

	@Test
	void voltarAoPasso5EAvancarDeNovoMantemAConfiguracao() {
		// Lavador Vela puts its note on the unit's name
		configurarPlusAteOFinal(i -> {
			// Index 1 is the second screen, Passo 2/8, the first one reached after the initial
			// Avançar.
			if (i == 1) naTela(() -> botao(JRadioButton.class, "Lavador Vela (6 UN)").doClick());
		});
		List<String> antes = ReaberturaTest.codigosEQuantidades();
		String nomeUnidade = ControlePrincipal.produtosSelecionados.get(0).getNomeOficial();
		assertTrue(nomeUnidade.endsWith("da Unidade Final)"), nomeUnidade);
		// the milk inlets (slot 6) lose one per meter: 6 + 2 on Linha Baixa, less 6 meters
		assertEquals(2, ControlePrincipal.produtosSelecionados.get(6).getQuantSolicitada());

		// Starts at index 7 and goes down to 4: four Voltar clicks that end on Passo 5/8. The next
		// loop then advances from index 5 up to the final screen.
		for (int i = PASSOS.length - 2; i >= 4; i--) {
			clicar("Voltar");
			esperarTela(PASSOS[i]);
		}
		for (int i = 5; i < PASSOS.length; i++) {
			clicar("Avançar");
			esperarTela(PASSOS[i]);
		}
		// Compares slot by slot, nulls included, so any slot that moved or changed quantity fails
		// the test.
		assertEquals(antes, ReaberturaTest.codigosEQuantidades());
		assertEquals(nomeUnidade, ControlePrincipal.produtosSelecionados.get(0).getNomeOficial());
	}

	@Test
	void semTubulacaoPVCAUnidadeDeVacuoGuardaCadaProdutoNaSuaPosicao() {
		clicar("Nova Configuração");
		esperarTela(PASSOS[0]);
		clicar("Avançar");
		esperarTela(PASSOS[1]);
		// The title narrows the search to the PVC pipe panel, because other panels also offer a
		// "Não" choice.
		naTela(() -> noPainel("Tubulação PVC", JRadioButton.class, "Não").doClick());
		for (int i = 2; i < PASSOS.length; i++) {
			clicar("Avançar");
			esperarTela(PASSOS[i]);
		}
		// step 7 starts after 2 + 18 + 1 + 2 + 6 + 12 slots: reservatório, pulmão, base, pump, then the
		// regulador and its collar (none without PVC), the vacuômetro and its collar
		List<Produto> passo7 = ControlePrincipal.produtosSelecionados.subList(41, 52);
		assertEquals("000394-8", passo7.get(4).getCodigo());
		assertEquals(null, passo7.get(5));
		assertEquals("000171-6", passo7.get(6).getCodigo());
		assertEquals("ESP_001374-9", passo7.get(7).getCodigo());
	}

	@Test
	void unidadeDeVacuoDuplaCom1350MantemOMotor5CV() {
		// 100 Lts 1 Bomba takes 75 mm PVC, which offers the Dupla unit; 12 sets take the 1350 pump
		clicar("Nova Configuração");
		esperarTela(PASSOS[0]);
		naTela(() -> {
			botao(JRadioButton.class, "Unidade Final 100Lts 1 Bomba").doClick();
			componentes(ControlePrincipal.painelConteudo, JSpinner.class).get(0).setValue("12");
		});
		// Six Avançar clicks end on PASSOS[6], Passo 7/8, where the vacuum unit is chosen.
		for (int i = 1; i <= 6; i++) {
			clicar("Avançar");
			esperarTela(PASSOS[i]);
		}
		naTela(() -> botao(JRadioButton.class, "Sim - Dupla").doClick());
		assertTrue(botao(JRadioButton.class, "Motor 5CV Monofásico 220V/440V (2 UN)").isSelected());
		assertFalse(botao(JRadioButton.class, "Motor 3CV Monofásico 220V/440V (2 UN)").isEnabled());
		clicar("Avançar");
		esperarTela(PASSOS[7]);
		List<String> codigos = ReaberturaTest.codigosEQuantidades();
		// Entries are "code quantity" with the quantity printed as a double, hence "2.0".
		assertTrue(codigos.contains("004683-3 2.0"), codigos.toString());
	}

	@Test
	void confortoAnimalCalculaOsCanzisERestauraOModeloDoVentilador() {
		Locale padrao = Locale.getDefault();
		// The default locale is restored in the finally block, so the change cannot leak into
		// later tests.
		Locale.setDefault(Locale.US); // the spinners' lists then use a decimal point
		try {
			configurarPlusAteOFinal();
			clicar("Voltar");
			esperarTela(PASSOS[7]);
			// Fetched once and reused, because selecting a tab brings its fields into view for
			// campo, which only matches labels that are showing.
			JTabbedPane abas = daTela(() -> componentes(ControlePrincipal.painelConteudo, JTabbedPane.class).get(0));

			// 4 m between pillars for 5 animals is 0.8 m each: the 0,73 to 0,82 canzil, one per module
			naTela(() -> {
				abas.setSelectedIndex(2);
				botao(JRadioButton.class, "Sim").doClick();
				((JSpinner) RegistroTest.campo("Número de animais no espaçamento:")).setValue("5");
				((JSpinner) RegistroTest.campo("Número de módulos com este espaçamento:")).setValue("3");
			});
			// 4 m over 5 animals gives 0.8, shown with a decimal point under the US locale.
			assertEquals("0.8", daTela(() -> ((JSpinner) RegistroTest.campo("Medida do canzil para este espaçamento:")).getValue()));
			assertEquals("3", daTela(() -> ((JSpinner) RegistroTest.campo("Canzil para Alimentação 0,73 a 0,82 de espaçamento")).getValue()));

			// the Elefant fans have no code: the model comes back by its name
			naTela(() -> {
				abas.setSelectedIndex(3);
				botao(JRadioButton.class, "Sim").doClick();
				((JComboBox<?>) RegistroTest.campo("Modelo:")).setSelectedIndex(4);
			});
			clicar("Avançar");
			esperarTela(PASSOS[8]);
			clicar("Voltar");
			esperarTela(PASSOS[7]);
			// The fan model box is found as the combo box with 11 items rather than by its label,
			// and its index must still be 4 after going forward and back.
			assertEquals(4, daTela(() -> ((JComboBox<?>) componentes(ControlePrincipal.painelConteudo, JComboBox.class).stream()
					.filter(c -> c.getItemCount() == 11).findFirst().get()).getSelectedIndex()));
			clicar("Avançar");
			esperarTela(PASSOS[8]);
			assertTrue(ControlePrincipal.produtosSelecionados.stream().anyMatch(p -> p != null && p.getDescricao().equals("Ventilador Elefant EL 3000")));
		} finally {
			Locale.setDefault(padrao);
		}
	}

	@Test
	void totaisDoFinalVemDosPrecosDaListaComComposicao() throws Exception {
		// R$ in RS with 20% profit: the list's price + 20%; the composition part is priced too
		ControlePrincipal.registro.setUf("RS");
		Produto tubo = new Produto("003517-3", "", "", 0, 2, "Mt", null, "");
		Produto uniao = new Produto("000473-1", "", "", 0, 3, "UN", null, "");
		Produto kit = new Produto("ESP_0", "Kit", "Kit", 0, 1, "UN", new java.util.ArrayList<>(java.util.List.of(uniao)), "");
		ControlePrincipal.produtosSelecionados.add(tubo);
		// The null slot is an empty position; the final table is expected to produce no row for
		// it.
		ControlePrincipal.produtosSelecionados.add(null);
		ControlePrincipal.produtosSelecionados.add(kit);
		new Arquivo().lerListaProdutosPassoAtual(ControlePrincipal.arquivoListaProdutos, ControlePrincipal.produtosSelecionados, 20, "RS", "R$", 4.95);
		// Each expected price is the list price plus the 20% profit, matching the 20 passed to the
		// reader.
		double precoTubo = precoDaLista("003517-3") * 1.2, precoUniao = precoDaLista("000473-1") * 1.2;

		naTela(() -> new Passo9Finalizar(ControlePrincipal.bt_home, ControlePrincipal.bt_produto, ControlePrincipal.bt_unfinal,
				ControlePrincipal.bt_aquecedor, ControlePrincipal.bt_cuba, ControlePrincipal.bt_conjuntos, ControlePrincipal.bt_medicao,
				ControlePrincipal.bt_unvacuo, ControlePrincipal.bt_conforto, ControlePrincipal.bt_fim).configurarPasso9Finalizar());
		esperarTela("Passo Final");
		JTable tabela = daTela(() -> componentes(ControlePrincipal.painelConteudo, JTable.class).get(0));
		// Three rows: the tube, the kit, and the kit's composition item, which appears in row 2
		// with its own price.
		assertEquals(3, tabela.getRowCount());
		assertEquals(valorBR(precoTubo), tabela.getValueAt(0, 3));
		assertEquals(valorBR(2 * precoTubo), tabela.getValueAt(0, 4));
		assertEquals("000473-1", tabela.getValueAt(2, 0));
		assertEquals(valorBR(3 * precoUniao), tabela.getValueAt(2, 4));
		// The total adds 2 tubes and 3 unions, each formatted as in valorBR, for example 1234.5 as
		// "1.234,50".
		esperarTela("Total Geral: R$ " + valorBR(2 * precoTubo + 3 * precoUniao));
	}
}
